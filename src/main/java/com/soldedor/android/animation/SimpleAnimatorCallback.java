package com.soldedor.android.animation;

import android.animation.Animator;

/**
 * Callback handler for when a {@link android.animation.Animator} ends or is cancelled.
 */
public class SimpleAnimatorCallback implements Animator.AnimatorListener
{
    /**
     * May be null, in which case both end and cancel do nothing.
     */
    private Runnable callback;

    private boolean cancelled;

    public SimpleAnimatorCallback(Runnable callback)
    {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        cancelled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        if (callback != null && !cancelled)
        {
            callback.run();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
        // A cancelled Animator normally also reports onAnimationEnd, so that end is skipped
        // after a cancel.
        cancelled = true;
        if (callback != null)
        {
            callback.run();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
    }
}

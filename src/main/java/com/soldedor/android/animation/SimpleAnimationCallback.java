package com.soldedor.android.animation;

import android.view.animation.Animation;

/**
 * Callback handler for when a view {@link Animation} ends.
 */
public class SimpleAnimationCallback implements Animation.AnimationListener
{
    /**
     * May be null, in which case the end does nothing.
     */
    private Runnable callback;

    public SimpleAnimationCallback(Runnable callback)
    {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        if (callback != null)
        {
            callback.run();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }
}

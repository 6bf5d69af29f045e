package com.soldedor.android.animation;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Animation class that grows or shrinks a View's height by changing FrameLayout LayoutParams.
 * <p>
 * Retrieve the view's original height by reading {@link android.view.View#getHeight()}.
 * <p>
 * Interpolator defaults to {@link DecelerateInterpolator}, if none is supplied.<br>
 * Duration defaults to {@link AbstractAnimation#DURATION_DEFAULT}, if none is supplied.
 */
public class HeightAnimation extends AbstractAnimation {

    /**
     * Held weakly so the animation never keeps the view alive; frames run after the view is
     * collected are skipped.
     */
    private WeakReference<View> viewRef;
    private Interpolator interpolator;
    private float duration;

    private float from;
    private float to;
    private float diff;

    /**
     * The start height is read from the view here; toHeight is an absolute pixel height, not a
     * delta.
     */
    public HeightAnimation(View view, float toHeight, float duration, Interpolator interpolator)
    {
        this.viewRef = new WeakReference<View>(view);
        this.from = (float) view.getHeight();
        this.to = toHeight;
        this.diff = toHeight - this.from;
        this.duration = duration;
        this.interpolator = interpolator;

        setFillAfter(true);
        setDuration((long) duration);
        setInterpolator(interpolator);
    }

    public HeightAnimation(View view, float toHeight, float duration)
    {
        this(view, toHeight, duration, new DecelerateInterpolator());
    }

    public HeightAnimation(View view, float toHeight)
    {
        this(view, toHeight, DURATION_DEFAULT, new DecelerateInterpolator());
    }

    public HeightAnimation(ImageView view, float diff, Interpolator interpolator)
    {
        this(view, diff, DURATION_DEFAULT, interpolator);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        super.applyTransformation(interpolatedTime, t);

        // interpolate and apply values

        float currentHeight = from + diff * interpolatedTime;

        final View view = this.viewRef.get();
        if (view != null)
        {
            // The parent must give the view FrameLayout.LayoutParams, otherwise this cast throws
            // on the first frame.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            // Rounded to whole pixels each frame, e.g. from 100 to 301 at time 0.5 gives 200.5,
            // which is set as 201.
            lp.height = Math.round(currentHeight);
            view.setLayoutParams(lp);
        }
    }
}

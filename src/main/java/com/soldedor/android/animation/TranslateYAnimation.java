package com.soldedor.android.animation;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Animation class that moves a View along the y-axis over a period of time.
 * <p>
 * Origin point retrieved from view object when animation is constructed.
 * <p>
 * Interpolator defaults to {@link DecelerateInterpolator}, if none is supplied.<br>
 * Duration defaults to {@link AbstractAnimation#DURATION_DEFAULT}, if none is supplied.
 */
public class TranslateYAnimation extends AbstractAnimation {

    /**
     * Held weakly; frames run after the view is collected do nothing.
     */
    private WeakReference<View> viewRef;
    private Interpolator interpolator;
    private float duration;

    private float from;
    private float to;
    private float diff;

    /**
     * toY is a translationY target relative to the layout position, not a screen coordinate; the
     * start is the current translation.
     */
    public TranslateYAnimation(View view, float toY, float duration, Interpolator interpolator)
    {
        this.viewRef = new WeakReference<View>(view);
        this.from = view.getTranslationY();
        this.to = toY;
        this.diff = toY - this.from;
        this.duration = duration;
        this.interpolator = interpolator;

        setFillAfter(true);
        setDuration((long) duration);
        setInterpolator(interpolator);
    }

    public TranslateYAnimation(View view, float toY, float duration)
    {
        this(view, toY, duration, new DecelerateInterpolator());
    }

    public TranslateYAnimation(View view, float toY)
    {
        this(view, toY, DURATION_DEFAULT, new DecelerateInterpolator());
    }

    public TranslateYAnimation(ImageView view, float diff, Interpolator interpolator)
    {
        this(view, diff, DURATION_DEFAULT, interpolator);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        super.applyTransformation(interpolatedTime, t);

        // interpolate and apply Y value

        float currentY = from + diff * interpolatedTime;

        View view = this.viewRef.get();
        if (view != null)
        {
            // translationY is written directly each frame, so the position holds after the
            // animation ends even without fill-after.
            view.setTranslationY(currentY);
        }
    }

}

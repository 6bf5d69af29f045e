/*
 * Fades a view in by driving its alpha from 0 to 1 over the animation. The constructor immediately
 * makes the view visible but fully transparent, so it takes up its space before the first frame.
 * applyTransformation then sets the alpha directly to the interpolated time through a weak
 * reference, and does nothing once the view has been collected.
 */
package com.soldedor.android.animation;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;

public class FadeInElementAnimation extends AbstractAnimation {

    private WeakReference<View> viewRef;
    private Interpolator interpolator;
    private float duration;

    public FadeInElementAnimation(View view, float duration, Interpolator interpolator)
    {
        this.viewRef = new WeakReference<View>(view);
        this.duration = duration;
        this.interpolator = interpolator;

        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);

        setFillAfter(true);
        setDuration((long) duration);
        setInterpolator(interpolator);
    }

    public FadeInElementAnimation(View view, float duration)
    {
        this(view, duration, new DecelerateInterpolator());
    }

    public FadeInElementAnimation(View view, Interpolator interpolator)
    {
        this(view, DURATION_DEFAULT, interpolator);
    }

    public FadeInElementAnimation(View view)
    {
        this(view, DURATION_DEFAULT, new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        super.applyTransformation(interpolatedTime, t);

        // interpolate and apply values

        float currentAlpha = interpolatedTime;

        View view = this.viewRef.get();
        if (view != null)
        {
            // With a DecelerateInterpolator, halfway through the duration the interpolated time is
            // already 0.75, giving an alpha of 0.75.
            view.setAlpha(currentAlpha);
        }
    }
}

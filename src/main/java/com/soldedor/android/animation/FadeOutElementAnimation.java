/*
 * Fades a view out by driving its alpha from 1 to 0. The constructor resets the view to visible
 * and fully opaque, so the fade starts from a known state. Each frame writes one minus the
 * interpolated time as the alpha. The view stays VISIBLE afterwards, so it keeps its layout space
 * at alpha 0.
 */
package com.soldedor.android.animation;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;

public class FadeOutElementAnimation extends AbstractAnimation {

    private WeakReference<View> viewRef;
    private Interpolator interpolator;
    private float duration;

    public FadeOutElementAnimation(View view, float duration, Interpolator interpolator)
    {
        this.viewRef = new WeakReference<View>(view);
        this.duration = duration;
        this.interpolator = interpolator;

        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);

        setFillAfter(true);
        setDuration((long) duration);
        setInterpolator(interpolator);
    }

    public FadeOutElementAnimation(View view, float duration)
    {
        this(view, duration, new DecelerateInterpolator());
    }

    public FadeOutElementAnimation(View view, Interpolator interpolator)
    {
        this(view, DURATION_DEFAULT, interpolator);
    }

    public FadeOutElementAnimation(View view)
    {
        this(view, DURATION_DEFAULT, new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        super.applyTransformation(interpolatedTime, t);

        // interpolate and apply values

        float currentAlpha = 1.0f - interpolatedTime;

        View view = this.viewRef.get();
        if (view != null)
        {
            // At interpolated time 0.75 the alpha is 0.25; it is applied only while the weak
            // reference still holds the view.
            view.setAlpha(currentAlpha);
        }
    }
}

/*
 * Scales an ImageView uniformly from its current horizontal scale back to 1.0, writing the same
 * value to both axes on each frame through a weak reference.
 */
package com.soldedor.android.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Animation class that grows the logo back to full scale.
 * <p>
 * Uses a {@link DecelerateInterpolator}.
 */
public class SplashGrowAnimation extends AbstractAnimation {

    private WeakReference<ImageView> logoRef;
    private float duration;

    private float from;
    private float to;
    private float diff;

    private static final float MAX_SCALE = 1.0f;

    public SplashGrowAnimation(ImageView logoImageView, float duration)
    {
        this.logoRef = new WeakReference<ImageView>(logoImageView);
        this.duration = duration;

        this.from = logoImageView.getScaleX();
        this.to = MAX_SCALE;
        // Starting from 0.9, diff is 0.1, and the scale at interpolated time 0.5 is 0.95.
        this.diff = to - from;

        setFillAfter(true);
        setDuration((long) duration);
        // DecelerateInterpolator with factor 0.75 maps t to 1 - (1 - t)^1.5, easing out more
        // gently than with its default factor of 1.
        setInterpolator(new DecelerateInterpolator(FACTOR_MED));
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        super.applyTransformation(interpolatedTime, t);

        // interpolate and apply values

        float currentScale = from + diff * interpolatedTime;

        ImageView logo = this.logoRef.get();
        if (logo != null)
        {
            logo.setScaleX(currentScale);
            logo.setScaleY(currentScale);
        }
    }

}

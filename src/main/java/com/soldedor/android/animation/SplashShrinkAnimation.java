/*
 * Scales an ImageView uniformly from its current horizontal scale down to MIN_SCALE, writing the
 * same value to both axes on each frame through a weak reference.
 */
package com.soldedor.android.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Animation class that shrinks the logo to {@link #MIN_SCALE}.
 * <p>
 * Uses an {@link AccelerateInterpolator}.
 */
public class SplashShrinkAnimation extends AbstractAnimation {

    private WeakReference<ImageView> logoRef;
    private float duration;

    private float from;
    private float to;
    private float diff;

    private static final float MIN_SCALE = 0.9f;

    public SplashShrinkAnimation(ImageView logoImageView, float duration)
    {
        this.logoRef = new WeakReference<ImageView>(logoImageView);
        this.duration = duration;

        this.from = logoImageView.getScaleX();
        this.to = MIN_SCALE;
        // Starting from a scale of 1.0, diff is -0.1, so interpolated time 0.5 yields 0.95.
        this.diff = to - from;

        setFillAfter(true);
        setDuration((long) duration);
        // AccelerateInterpolator raises t to the power of twice its factor, so FACTOR_SMALL gives
        // an exponent of 1 and the shrink progresses linearly.
        setInterpolator(new AccelerateInterpolator(FACTOR_SMALL));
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

/*
 * Moves, shrinks and half-fades a logo ImageView toward a fixed screen point in one animation. The
 * constructor reads the logo's current scale and position and derives the target from the display
 * width, a resource dimension and the status bar height. It stores the difference for each
 * property. applyTransformation then interpolates position, scale and alpha linearly by the
 * interpolated time and writes them onto the logo while the weak reference still holds it. Size,
 * position and context are read only once, so they must be valid at construction.
 */
package com.soldedor.android.animation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.soldedor.android.R;
import com.soldedor.android.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * Animation class that moves the logo from one position to another.
 * <p>
 * Origin point retrieved from logo object when animation is constructed.
 * <p>
 * Destination point is set to the middle of the first of five columns across the display,
 * below the splash top offset and the status bar.
 * <p>
 * Interpolator defaults to {@link DecelerateInterpolator}, if none is supplied.<br>
 * Duration defaults to {@link AbstractAnimation#DURATION_DEFAULT}, if none is supplied.
 */
public class SplashTranslateAnimation extends AbstractAnimation {

    private WeakReference<ImageView> logoRef;
    private Interpolator interpolator;
    private float duration;

    private float fromScale;
    private float fromX;
    private float fromY;
    private float fromAlpha;

    private float toScale;
    private float toX;
    private float toY;
    private float toAlpha;

    private float diffScale;
    private float diffX;
    private float diffY;
    private float diffAlpha;

    private static final float MIN_SCALE = 0.17f;
    private static final float MAX_SCALE = 1.25f;
    private static final float MIN_ALPHA = 0.5f;

    public SplashTranslateAnimation(ImageView logoImageView, float duration, Interpolator interpolator)
    {
        Context c = logoImageView.getContext();

        Resources r = c.getResources();

        int[] location = new int[2];
        logoImageView.getLocationOnScreen(location);

        // X holds the vertical target centre: the splash top offset plus the status bar height.
        int X = r.getDimensionPixelSize(R.dimen.tab_splash_top_offset) + getStatusBarHeight(c);
        // Y holds the horizontal target centre, the middle of the first of five equal columns; a
        // 1080-pixel display gives 108.
        int Y = Math.round(Utils.getDisplayWidth(c) / 5 / 2);

        int width = logoImageView.getWidth();
        int height = logoImageView.getHeight();

        this.logoRef = new WeakReference<ImageView>(logoImageView);
        this.duration = duration;
        this.interpolator = interpolator;

        // Scale starts from scaleX and is applied to both axes, so a logo at 1.0 ends at 0.17.
        this.fromScale = logoImageView.getScaleX();
        this.toScale = MIN_SCALE;
        this.diffScale = toScale - fromScale;

        // Alpha always starts from fully opaque, whatever the logo's current alpha is.
        this.fromAlpha = 1.0f;
        this.toAlpha = MIN_ALPHA;
        this.diffAlpha = toAlpha - fromAlpha;

        this.fromX = logoImageView.getX();
        // Subtracting half the width turns the target centre into the left edge that setX expects.
        this.toX = Y - Math.round(width / 2);
        this.diffX = toX - fromX;

        this.fromY = logoImageView.getY();
        this.toY = X - Math.round(height / 2);
        this.diffY = toY - fromY;

        // Visibility is forced on at construction so the logo shows even if it was hidden.
        logoImageView.setVisibility(View.VISIBLE);

        setFillAfter(true);
        setDuration((long) duration);
        setInterpolator(interpolator);
    }

    public SplashTranslateAnimation(ImageView logoImageView, float duration)
    {
        this(logoImageView, duration, new DecelerateInterpolator());
    }

    public SplashTranslateAnimation(ImageView logoImageView, Interpolator interpolator)
    {
        this(logoImageView, DURATION_DEFAULT, interpolator);
    }

    public SplashTranslateAnimation(ImageView logoImageView)
    {
        this(logoImageView, DURATION_DEFAULT, new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        super.applyTransformation(interpolatedTime, t);

        // interpolate and apply values

        ImageView logo = this.logoRef.get();

        if (logo != null)
        {
            float currentX = fromX + diffX * interpolatedTime;
            float currentY = fromY + diffY * interpolatedTime;
            float currentScale = fromScale + diffScale * interpolatedTime;
            float currentAlpha = fromAlpha + diffAlpha * interpolatedTime;

            logo.setScaleX(currentScale);
            logo.setScaleY(currentScale);
            logo.setX(currentX);
            logo.setY(currentY);
            logo.setAlpha(currentAlpha);
        }
    }

    /**
     * Reads the platform's status_bar_height dimension; returns 0 when the context is null or when
     * getIdentifier finds no such resource and reports 0.
     */
    public int getStatusBarHeight(Context c) {
        int result = 0;
        if (c != null) {
            // is there a status bar?
            int resourceId = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                // status bar found, get the height
                result = c.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }
}

/*
 * Animates a view's layout width and height together, from the size it has at construction to a
 * given target. The shorter constructors fill in a DecelerateInterpolator or DURATION_DEFAULT when
 * either is omitted. On each frame the framework calls applyTransformation, which blends start and
 * target by the interpolated time and writes the rounded result into the view's LayoutParams.
 */
package com.soldedor.android.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;

/**
 * Animation class that grows or shrinks a view's width and height, over a period of time.
 * <p>
 * Interpolator defaults to {@link DecelerateInterpolator}, if none is supplied.<br>
 * Duration defaults to {@link AbstractAnimation#DURATION_DEFAULT}, if none is supplied.
 */
public class DimensionAnimation extends AbstractAnimation {

    private WeakReference<View> viewRef;
    private Interpolator interpolator;
    private float duration;

    private int fromWidth = 0;
    private int fromHeight = 0;

    private int toWidth = 0;
    private int toHeight = 0;

    private float widthDiff = 0f;
    private float heightDiff = 0f;

    public DimensionAnimation(View view, int toWidth, int toHeight, float duration, Interpolator interpolator)
    {
        this.viewRef = new WeakReference<View>(view);
        this.duration = duration;
        this.interpolator = interpolator;

        // getWidth() and getHeight() return 0 before the view has been laid out, so constructing
        // earlier animates from zero size.
        fromWidth = view.getWidth();
        fromHeight = view.getHeight();

        this.toWidth = toWidth;
        this.toHeight = toHeight;

        // The differences are stored once so each frame needs only a multiply-add; for a width
        // going from 100 to 300 pixels, widthDiff is 200.
        widthDiff = toWidth - fromWidth;
        heightDiff = toHeight - fromHeight;

        setFillAfter(true);
        // The float duration is truncated to whole milliseconds, so 333.9 becomes 333.
        setDuration((long) duration);
        setInterpolator(interpolator);
    }

    public DimensionAnimation(View view, int toWidth, int toHeight, float duration)
    {
        this(view, toWidth, toHeight, duration, new DecelerateInterpolator());
    }

    public DimensionAnimation(View view, int toWidth, int toHeight, Interpolator interpolator)
    {
        this(view, toWidth, toHeight, DURATION_DEFAULT, interpolator);
    }

    public DimensionAnimation(View view, int toWidth, int toHeight)
    {
        this(view, toWidth, toHeight, DURATION_DEFAULT);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        super.applyTransformation(interpolatedTime, t);

        // interpolate and apply values

        float currentWidth = fromWidth + widthDiff * interpolatedTime;
        // With fromWidth 100, widthDiff 200 and interpolatedTime 0.25, the width is 150.
        float currentHeight = fromHeight + heightDiff * interpolatedTime;

        View view = this.viewRef.get();
        if (view != null)
        {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width  = Math.round(currentWidth);
            lp.height = Math.round(currentHeight);
            // Reassigning the params requests a new layout, which is what makes the size change
            // visible on each frame.
            view.setLayoutParams(lp);
        }
    }
}

/*
 * Animates a view's top margin inside a CoordinatorLayout, from its margin at construction to a
 * target value. The shorter constructors default the interpolator to decelerate and the duration
 * to DURATION_DEFAULT. On each frame, applyTransformation interpolates the margin, rounds it, and
 * reassigns the layout params so the parent lays the view out again.
 */
package com.soldedor.android.animation;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

/**
 * Animation class that allows you to set the CoordinatorLayout.LayoutParams topMargin value over
 * a defined period of time.
 * <p>
 * Interpolator defaults to {@link DecelerateInterpolator}, if none is supplied.<br>
 * Duration defaults to {@link AbstractAnimation#DURATION_DEFAULT}, if none is supplied.
 */
public class VideoPinTopAnimation extends AbstractAnimation {

    private WeakReference<View> viewRef;
    private Interpolator interpolator;
    private float duration;

    private int fromMargin = 0;
    private int toMargin = 0;
    private int marginDiff = 0;

    public VideoPinTopAnimation(View view, int toTopMargin, float duration, Interpolator interpolator)
    {
        this.viewRef = new WeakReference<View>(view);
        // The cast requires the view's current params to be CoordinatorLayout.LayoutParams; any
        // other parent type throws ClassCastException here and again on each frame.
        this.fromMargin = ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).topMargin;
        this.toMargin = toTopMargin;
        // Moving from a margin of 200 to 0 gives a marginDiff of -200.
        this.marginDiff = toTopMargin - fromMargin;
        this.duration = duration;
        this.interpolator = interpolator;

        setFillAfter(true);
        setDuration((long) duration);
        setInterpolator(interpolator);
    }

    public VideoPinTopAnimation(View view, int toTopMargin, float duration)
    {
        this(view, toTopMargin, duration, new DecelerateInterpolator());
    }

    public VideoPinTopAnimation(View view, int toTopMargin, Interpolator interpolator)
    {
        this(view, toTopMargin, DURATION_DEFAULT, interpolator);
    }

    public VideoPinTopAnimation(View view, int toTopMargin)
    {
        this(view, toTopMargin, DURATION_DEFAULT, new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        super.applyTransformation(interpolatedTime, t);

        // interpolate and apply values

        float currentMarginTop = fromMargin + marginDiff * interpolatedTime;

        // At interpolated time 0.4 the margin computed above is 200 - 80 = 120; frames are skipped
        // once the view has been collected.
        View view = this.viewRef.get();
        if (view != null)
        {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            lp.topMargin = Math.round(currentMarginTop);
            // Reassigning the params is what triggers the relayout.
            view.setLayoutParams(lp);
        }
    }
}

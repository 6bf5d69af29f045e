/*
 * Fades and shrinks a LinearLayout inside a CoordinatorLayout while moving it vertically as its
 * AppBarLayout collapses. On the first app bar change it records the child's y and size and the
 * bar's height. Every change then turns the bar's offset into a collapse fraction from 0 to 1 and
 * applies it to position, alpha and scale.
 */
package com.soldedor.android.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.soldedor.android.R;
import com.google.android.material.appbar.AppBarLayout;

public class ForecastTemperatureBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    private boolean initialised = false;

    private float startY = 0;
    private float endY = 0;
    private float diffY = 0;

    private float startToolbarHeight = 0;
    private float endToolbarHeight = 0;
    private float diffToolbarHeight = 0;

    private float pivotX = 0;
    private float pivotY = 0;

    /**
     * Only endToolbarHeight comes from XML, defaulting to span_48. endY is never assigned and
     * stays 0, so the child moves from its start y towards y 0.
     */
    public ForecastTemperatureBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ForecastTemperatureBehavior);
            this.endToolbarHeight = a.getDimension(R.styleable.ForecastTemperatureBehavior_endToolbarHeight, context.getResources().getDimension(R.dimen.span_48));
            a.recycle();
        }
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        initProperties(child, dependency);

        final float currentHeight = startToolbarHeight + dependency.getY();
        final float heightToUse = (currentHeight < endToolbarHeight ) ? endToolbarHeight : currentHeight;
        final float percentage = (startToolbarHeight - heightToUse) / diffToolbarHeight;

        final float toY = startY + (diffY * percentage);
        // make temperature fade out and scale to zero by end of animation
        float alphaPercentage = ( 1.0f - percentage );
        // Alpha and scale both equal 1 minus the fraction and snap to 0 below 0.1, so at fraction
        // 0.95 the view is already fully hidden.
        if (alphaPercentage < 0.1) {
            alphaPercentage = 0;
        }

        child.setY(toY);

        child.setPivotY(pivotY);
        child.setPivotX(pivotX);

        child.setAlpha(alphaPercentage);
        child.setScaleX(alphaPercentage);
        child.setScaleY(alphaPercentage);

        return true;
    }

    private void initProperties(LinearLayout child, View dependency) {
        if (!initialised) {
            this.startToolbarHeight = dependency.getHeight();
            this.diffToolbarHeight = startToolbarHeight - endToolbarHeight;

            this.startY = child.getY();

            this.diffY = this.endY - this.startY;

            // Scaling pivots on the horizontal centre, found by int division (width 101 gives 50),
            // and on a fixed fraction of the height measured from the top.
            this.pivotX = child.getWidth()/2;
            this.pivotY = (float)(child.getHeight() * 0.3819660109636709);

            initialised = true;
        }
    }
}

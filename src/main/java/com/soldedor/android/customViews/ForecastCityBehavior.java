/*
 * Animates a TextView inside a CoordinatorLayout as its AppBarLayout collapses: it moves the view,
 * changes its text size, widens its right margin and fades its shadow. The behavior reacts to
 * every AppBarLayout change. On the first change it records the view's current position, text size
 * and shadow as start values and works out the differences to the end values read from XML. Each
 * change then turns the app bar's offset into a collapse fraction and uses it to interpolate every
 * property between start and end.
 */
package com.soldedor.android.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.soldedor.android.R;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.utils.ViewUtils;
import com.google.android.material.appbar.AppBarLayout;

public class ForecastCityBehavior extends CoordinatorLayout.Behavior<TextView> {

    private boolean initialised = false;

    private float startY = 0;
    private float startX = 0;
    private float startTextSize = 0;

    private float endY = 0;
    private float endX = 0;
    private int startLeftPadding = 0;

    private int endHorizontalPadding = 0;
    private int diffLeftPadding = 0;
    private int diffRightPadding = 0;
    private int topPadding = 0;

    private int startRightPadding = 0;
    private int bottomPadding = 0;
    private float endTextSize = 0;

    private float diffX = 0;
    private float diffY = 0;
    private float diffTextSize = 0;

    private float startToolbarHeight = 0;
    private float endToolbarHeight = 0;
    private float diffToolbarHeight = 0;

    private float startShadowRadius = 0;
    private float startShadowX = 0;
    private float startShadowY = 0;
    private int shadowColor = 0;

    /**
     * endTextSize is filled from the toolbar font size first, so it has a value even without
     * attributes. With attributes, endX and endY default to span_0 and endToolbarHeight to
     * span_48. Without attributes, endX, endY and endToolbarHeight stay 0.
     */
    public ForecastCityBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        endTextSize = Utils.getPixelSize(context, R.dimen.font_size_toolbar);

        if (attrs != null) {

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ForecastCityBehavior);
            float absoluteDefault = context.getResources().getDimension(R.dimen.span_0);

            this.endX = a.getDimension(R.styleable.ForecastCityBehavior_endX, absoluteDefault);
            this.endY = a.getDimension(R.styleable.ForecastCityBehavior_endY, absoluteDefault);
            this.endTextSize = a.getDimension(R.styleable.ForecastCityBehavior_endTextSize, context.getResources().getDimension(R.dimen.font_size_toolbar));
            this.endToolbarHeight = a.getDimension(R.styleable.ForecastCityBehavior_endToolbarHeight, context.getResources().getDimension(R.dimen.span_48));

            a.recycle();
        }
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, TextView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, TextView child, View dependency) {
        initProperties(child, dependency);

        // The AppBarLayout's y goes negative as it scrolls up, so this is its visible height,
        // clamped below at endToolbarHeight. The fraction runs from 0 when expanded to 1 when
        // collapsed. Example: start 300, end 100 and y -50 give height 250 and fraction
        // (300-250)/200 = 0.25; y -250 gives 50, which is clamped to 100, so the fraction is 1.
        final float currentHeight = startToolbarHeight + dependency.getY();
        final float heightToUse = (currentHeight < endToolbarHeight ) ? endToolbarHeight : currentHeight;
        final float percentage = (startToolbarHeight - heightToUse) / diffToolbarHeight;

        final float toX = startX + (diffX * percentage);
        final float toY = startY + (diffY * percentage);
        final float toTextSize = startTextSize + (diffTextSize * percentage);
        final int rightPadding = startRightPadding + Math.round((diffRightPadding * percentage));

        // update layout
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)child.getLayoutParams();
        // The right margin grows linearly from startRightPadding (0) to span_55 pixels;
        // setLayoutParams is needed for the changed margin to take effect.
        lp.rightMargin = rightPadding;
        child.setLayoutParams(lp);

        child.setX(toX);
        child.setY(toY);
        child.setTextSize(TypedValue.COMPLEX_UNIT_PX, toTextSize);

        // fade out drop shadow
        float alphaPercentage = ( 1.0f - percentage );
        // Shadow radius and offsets are scaled from the captured start values, not the view's
        // current ones, so repeated calls don't compound; at fraction 1 the shadow has zero radius
        // and offset.
        child.setShadowLayer(startShadowRadius * alphaPercentage, startShadowX * alphaPercentage, startShadowY * alphaPercentage, shadowColor);

        return true;
    }

    /**
     * Runs its body only on the first call, so the child's position and size at that moment become
     * the start state. If the text is ellipsized, it first shrinks to 75% of its size, rounded
     * (40px becomes 30px), and that smaller size becomes the start.
     */
    private void initProperties(TextView child, View dependency) {
        if (!initialised) {
            this.startToolbarHeight = dependency.getHeight();
            this.diffToolbarHeight = startToolbarHeight - endToolbarHeight;

            this.startTextSize = child.getTextSize();

            if (ViewUtils.isTextViewEllipsized(child)) {
                this.startTextSize = Math.round(startTextSize * 0.75);

                child.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.startTextSize);
            }

            this.diffTextSize = endTextSize - startTextSize;

            this.startX = child.getX();
            this.startY = child.getY();
            // endX, endY set from XML

            this.diffX = this.endX - this.startX;
            this.diffY = this.endY - this.startY;

            this.startShadowRadius = child.getShadowRadius();
            this.startShadowX = child.getShadowDx();
            this.startShadowY = child.getShadowDy();
            this.shadowColor = child.getShadowColor();

            initialised = true;

            this.startRightPadding = 0;

            this.endHorizontalPadding = Utils.getPixelSize(child.getContext(), R.dimen.span_55);

            this.diffRightPadding = endHorizontalPadding - startRightPadding;
        }
    }
}

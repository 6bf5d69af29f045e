/*
 * Lets a LinearLayout be dragged upward by touch and reports a completed upward swipe to a
 * listener. It tracks raw screen y from ACTION_DOWN and follows upward drags with a translation,
 * plus an optional fade of another view. The listener fires once the upward distance reaches
 * threshold, either during the move or on release. A release short of threshold performs a click.
 * The end of every gesture animates the view and the fade view back.
 */
package com.soldedor.android.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.soldedor.android.R;
import com.soldedor.android.utils.Utils;

public class NextTitleView extends LinearLayout {

    public final static String TAG = "SWIPPPPER";
    public final static float MIN_ALPHA = 0.3f;
    private OnSwipeUpListener swipeUpListener;

    private double threshold = 0.0d;
    private float startY;
    private float dY;
    private View fadeView;
    private boolean swipeFired;

    public NextTitleView(Context context) {
        super(context);
        init();
    }

    public NextTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NextTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean result = true;

        final int action = event.getAction();
        Log.d(TAG, "threshold: " + threshold);

        switch(action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because this view translates itself while
                // dragging; a view-relative y would move with it and distort the distance.
                startY = event.getRawY();
                swipeFired = false;
                Log.d(TAG + ":ACTION_DOWN", "startY: " + startY);
                break;
            case MotionEvent.ACTION_MOVE:

                float currentY = event.getRawY();
                float diff = currentY - startY;

                float fabsDiff = Math.abs(diff);
                // Fraction of threshold dragged, used for the fade. For example, threshold 200 and
                // diff -100 give alpha 0.5, while diff -160 gives 0.2, which is raised to
                // MIN_ALPHA 0.3.
                float percentage = fabsDiff / (float) threshold;

                Log.d(TAG + ":ACTION_MOVE", "currentY: "+currentY+"\ndiff: "+ diff+"\n%: " + percentage);

                // Fires when an upward drag reaches threshold. The listener is called at most
                // once per drag.
                if (-diff >= threshold) { // over threshold
                    callListener();
                // upward swipe
                } else if (diff <= 0) {
                    setTranslationY(diff);

                    if (this.fadeView != null) { // fade out effect
                        float alpha = 1.0f - percentage;

                        if (alpha < MIN_ALPHA) {
                            alpha = MIN_ALPHA;
                        }

                        fadeView.setAlpha(alpha);
                    }

                // downward swipe
                } else {
                    // A downward drag is not consumed and snaps the view back.
                    result = false;
                    revert();
                }

                break;
            case MotionEvent.ACTION_UP:
                dY = event.getRawY();
                // On release the listener fires if the upward distance reached threshold;
                // callListener ignores this if a move already fired it. Otherwise the touch goes
                // to performClick.
                if((startY - dY) >= threshold) {
                    callListener();
                } else {
                    performClick();
                    result = false;
                }
                Log.d(TAG + ":ACTION_UP", "dY: " + dY);
                revert();
                break;

            // ACTION_CANCEL falls through to ACTION_OUTSIDE, so both reset the view without
            // consuming the event.
            case MotionEvent.ACTION_CANCEL:

            case MotionEvent.ACTION_OUTSIDE:
                result = false;
                revert();
                break;

            default:
                result = false;
        }

        return result;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void init() {
        threshold = Utils.getPixelSize(getContext(), R.dimen.span_100);
    }

    private void revert() {
        animate().translationY(0).setDuration(111).start();

        if (this.fadeView != null) { // revert fade out effect
            fadeView.animate().alpha(1.0f).setDuration(111).start();
        }
    }

    private void callListener() {
        if (swipeUpListener != null && !swipeFired) {
            swipeFired = true;
            swipeUpListener.onSwipeUp(this);
        }
    }

    public void setOnSwipeUpListener(OnSwipeUpListener listener, View fadeView) {
        // threshold becomes the view's measured height at the moment of this call, replacing the
        // span_100 default set in init.
        this.threshold = getMeasuredHeight();
        this.swipeUpListener = listener;
        this.fadeView = fadeView;
    }

    public void setOnSwipeUpListener(OnSwipeUpListener listener) {
        this.threshold = getMeasuredHeight();
        this.swipeUpListener = listener;
    }

    public interface OnSwipeUpListener {
        void onSwipeUp(View view);
    }

}

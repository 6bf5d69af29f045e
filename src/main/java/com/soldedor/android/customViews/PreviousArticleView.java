/*
 * Lets a text view be dragged downward by touch and reports a completed downward swipe to a
 * listener. Measured from the raw y recorded at ACTION_DOWN, downward moves translate this view
 * and an optional translateView by the same distance while fading an optional fadeView. Reaching
 * threshold fires the listener once per gesture, either during the move or on release. Upward
 * drags, release, cancel and outside events animate all three views back.
 */
package com.soldedor.android.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.soldedor.android.R;
import com.soldedor.android.utils.Utils;

public class PreviousArticleView extends AppCompatTextView {

    public final static String TAG = "SWIPPPPER";
    public final static float MIN_ALPHA = 0.3f;
    private OnSwipeDownListener swipeUpListener;

    /**
     * threshold is set only by init, to span_100 in pixels; neither setter changes it.
     */
    private double threshold = 0.0d;
    private float startY;
    private float dY;
    private boolean swiped;
    private View fadeView;
    private View translateView;

    public PreviousArticleView(Context context) {
        super(context);
        init();
    }

    public PreviousArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PreviousArticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A GONE view consumes nothing, so no drag can start.
        if (getVisibility() == GONE) return false;

        boolean result = false;

        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getRawY();
                swiped = false;
                // Consuming ACTION_DOWN is what makes the framework deliver the following MOVE and
                // UP events to this view.
                result = true;
                break;

            case MotionEvent.ACTION_UP:
                dY = event.getRawY();
                // On release only a downward distance counts, as MOVE only follows downward drags.
                float dist = dY - startY;
                if(dist >= threshold) {
                    Log.d("SWIPE", "ACTION_UP");
                    callListener();
                    result = true;
                } else {
                    result = false;
                }
                revert();
                break;

            case MotionEvent.ACTION_MOVE:
                float currentY = event.getRawY();
                float diff = currentY - startY;

                float fabsDiff = Math.abs(diff);
                // The fade follows the fraction of threshold dragged: threshold 300 and diff 150
                // give alpha 0.5, and any alpha below 0.3 is held at MIN_ALPHA.
                float percentage = fabsDiff / (float) threshold;

                // Fires on a downward move at or past threshold; the listener is called once per drag.
                if (diff >= threshold) { // over threshold - swipe down
                    Log.d("SWIPE", "ACTION_MOVE");
                    callListener();
                    result = true;
                } else if (diff >= 0) { // downward swipe
                    result = true;
                    setTranslationY(diff);

                    if (this.fadeView != null) { // fade out effect
                        float alpha = 1.0f - percentage;

                        if (alpha < MIN_ALPHA) {
                            alpha = MIN_ALPHA;
                        }

                        fadeView.setAlpha(alpha);
                    }

                    // translateView is raised to z 1 so it draws above its siblings while it moves
                    // with this view; revert puts it back to z 0.
                    if (this.translateView != null) { // translate effect
                        translateView.setZ(1);
                        translateView.setTranslationY(diff);
                    }

                } else {
                    // An upward drag is not consumed and snaps everything back.
                    result = false;
                    revert();
                }

                break;
            // Cancel and outside events reset the views and return false.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                revert();
                break;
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
        Log.d("SWIPPPPER", "revert");
        animate().translationY(0).setDuration(111).start();

        if (this.fadeView != null) { // revert fade out effect
            fadeView.animate().alpha(1.0f).setDuration(111).start();
        }

        if (this.translateView != null) {
            translateView.setZ(0);
            translateView.animate().translationY(0).setDuration(111).start();
        }
    }

    /**
     * swiped is set even when no listener is present, so at most one call happens between
     * ACTION_DOWN events.
     */
    private void callListener() {
        if (swiped) return;
        swiped = true;
        if (swipeUpListener != null) {
            swipeUpListener.onSwipeDown(this);
        }
    }

    /**
     * Only this overload sets fadeView and translateView; the one-argument version keeps whatever
     * was set before.
     */
    public void setOnSwipeDownListener(OnSwipeDownListener listener, View fadeView, View translateView) {
        this.swipeUpListener = listener;
        this.fadeView = fadeView;
        this.translateView = translateView;
    }

    public void setOnSwipeDownListener(OnSwipeDownListener listener) {
        this.swipeUpListener = listener;
    }

    public interface OnSwipeDownListener {
        void onSwipeDown(View view);
    }

}

/*
 * Extends NestedScrollView to report when vertical scrolling is clamped at the top or bottom edge.
 * A listener set with setOnClampedListener is wrapped in two Debouncer instances, one per edge.
 * onOverScrolled routes each clamped event, with the current scrollY, to the matching Debouncer.
 */
package com.soldedor.android.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.soldedor.android.utils.Debouncer;

public class NestedOverScrollView extends NestedScrollView {

    /**
     * Both Debouncers are created and cleared together with onClampedListener, so the null check
     * on the listener also guards them.
     */
    private Debouncer<Integer> onClampTopCallback = null;
    private Debouncer<Integer> onClampBottomCallback = null;

    private static final int DEBOUNCE_LIMIT = 333;

    private OnClampedListener onClampedListener;

    public void removeOnClampedListener() {
        this.onClampedListener = null;
        this.onClampTopCallback = null;
        this.onClampBottomCallback = null;
    }

    public void setOnClampedListener(OnClampedListener onClampedListener) {
        this.onClampedListener = onClampedListener;

        // Each lambda calls the listener passed in here rather than the field, so every call to
        // this setter builds fresh Debouncers.
        this.onClampTopCallback = new Debouncer<>(y -> onClampedListener.onClampedTop(y), DEBOUNCE_LIMIT);
        this.onClampBottomCallback = new Debouncer<>(y -> onClampedListener.onClampedBottom(y), DEBOUNCE_LIMIT);
    }

    public NestedOverScrollView(Context context) {
        super(context);
    }

    public NestedOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedOverScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onOverScrolled (int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        if (clampedY && this.onClampedListener != null) {

            // A clamp at scrollY 0 is the top; any other clamped y is treated as the bottom.
            if (scrollY == 0) { // top
                this.onClampTopCallback.call(scrollY);
            } else {
                this.onClampBottomCallback.call(scrollY);
            }
        }
    }

    public interface OnClampedListener {
        void onClampedTop(int y);
        void onClampedBottom(int y);
    }
}

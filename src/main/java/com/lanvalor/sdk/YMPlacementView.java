/*
 * LinearLayout that hosts the ad for one placement and hands the work to a PlacementRenderer. Each
 * constructor calls initView before any placement id is applied, because setPlacementId does
 * nothing while renderer is null. Window attach and detach, and the sizes offered by the parent,
 * are passed on to the renderer. Once a child has been added through addView(View), the layout
 * params are checked and the next measure schedules a single delayed log of the measured size.
 * Builder checks its inputs and returns a view with the listener and the MATCH_PARENT by
 * WRAP_CONTENT params that checkLayoutParams expects.
 */
package com.lanvalor.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class YMPlacementView extends LinearLayout {
    private static final String logTag = YMPlacementView.class.getSimpleName();

    private PlacementRenderer renderer;
    /**
     * Replaced only by the Builder's private constructor; the public constructors keep this
     * default.
     */
    protected YMPlacementListener listener = new YMPlacementListener.NullPlacementListener();
    /**
     * Set only by the one-argument addView override; size logging waits for it.
     */
    private boolean viewAdded;
    /**
     * Set to false only in initView, so the measured size is logged at most once per view.
     */
    private boolean measureLogPending;

    public YMPlacementView(Context context) {
        super(context);
        initView();
    }

    public YMPlacementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        applyAttributes(attrs);
    }

    public YMPlacementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        applyAttributes(attrs);
    }

    private YMPlacementView(Context context, String placementId, YMPlacementListener listener) {
        super(context);
        // Assigned before initView, which does not touch listener, so the Builder's listener
        // survives.
        this.listener = listener;
        initView();
        setPlacementId(placementId);
    }

    public void setPlacementId(String placementId) {
        if (renderer != null) {
            renderer.setPlacementId(placementId);
        }
    }

    public YMPlacementListener getListener() {
        return listener;
    }

    private void initView() {
        renderer = new PlacementRenderer(this);
        this.viewAdded = false;
        this.measureLogPending = false;
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    private void applyAttributes(AttributeSet attrs) {
        // Reads placementId from the app's own attribute namespace; when the attribute is absent,
        // null is passed on unchanged.
        String placementId = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "placementId");
        setPlacementId(placementId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (renderer != null)
            renderer.setAttached(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderer != null)
            renderer.setAttached(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (renderer != null) {
            // MeasureSpec.getSize ignores the mode, so a spec of AT_MOST 1080 passes 1080, the
            // parent's limit rather than this view's final size.
            renderer.setMeasuredSize(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        }
        if (viewAdded && !measureLogPending) {
            // A 500 ms delay reads the measured size after later passes; the pending flag keeps
            // repeated onMeasure calls from queueing more runnables.
            this.postDelayed(new Runnable(){
                @Override
                public void run() {
                    logMeasuredSize();
                }
            }, 500);
            measureLogPending = true;
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        this.viewAdded = true;
        // Only logs warnings; wrong params are left as they are.
        checkLayoutParams();
    }

    private void checkLayoutParams() {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();

        if (layoutParams.height != LayoutParams.WRAP_CONTENT) {
            YMLogger.w(logTag, "Incorrect LayoutParams have been set on this placement view. The height of a YMPlacementView should be WRAP_CONTENT");
        }
        if (layoutParams.width != LayoutParams.MATCH_PARENT) {//MATCH_PARENT and FILL_PARENT are aliases
            YMLogger.w(logTag, "Incorrect LayoutParams have been set on this placement view. The width of a YMPlacementView should be MATCH_PARENT");
        }
    }

    private void logMeasuredSize() {
        YMLogger.i(logTag, "Measured Dimensions of Ad View: width = " + this.getMeasuredWidth() + ", height = " + this.getMeasuredHeight());
    }

    public static class Builder {
        Context context;
        String placementId;
        YMPlacementListener listener;

        public Builder(Context context) {
            this.context = context;
            // Without a listener call, build uses a NullPlacementListener.
            this.listener = new YMPlacementListener.NullPlacementListener();
        }

        public Builder placementId(String id) {
            this.placementId = id;
            return this;
        }

        @Deprecated
        public Builder delegate(YMPlacementListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder listener(YMPlacementListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Rejects a null context and a null or empty placement id before creating the view.
         */
        public YMPlacementView build() throws IllegalArgumentException {
            if (this.context == null) {
                throw new IllegalArgumentException("Unable to build YMPlacementView with null context");
            }

            if (placementId == null || placementId.isEmpty()) {
                throw new IllegalArgumentException("Unable to build YMPlacementView with invalid placement ID");
            }

            YMPlacementView placementView = new YMPlacementView(context, placementId, listener);
            // Matches what checkLayoutParams checks, so a built view raises no layout warnings
            // when its child is added.
            placementView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return placementView;
        }

    }
}

/*
 * Relays RecyclerView scroll events to an optional VisibilityCalculator and an optional Callback,
 * whichever the chosen constructor supplied. Every scroll movement and every return to idle asks
 * the calculator to recheck which item should play. The callback is told to start in-focus
 * tracking when scrolling settles to idle and to end it when the user starts dragging.
 */
package com.soldedor.android.media.autoplay;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SingleItemScrollListener extends RecyclerView.OnScrollListener {

    public interface Callback {
        void startInFocusTracking();
        void endInFocusTracking();
    }

    private VisibilityCalculator visibilityCalculator;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    private Callback callback;

    public SingleItemScrollListener( Callback callback ) {
        this.callback = callback;
    }

    public SingleItemScrollListener( VisibilityCalculator visibilityCalculator ) {
        this.visibilityCalculator = visibilityCalculator;
    }

    public SingleItemScrollListener( VisibilityCalculator visibilityCalculator, Callback callback ) {
        this.callback = callback;
        this.visibilityCalculator = visibilityCalculator;
    }

    @Override
    public void onScrollStateChanged( @NonNull RecyclerView recyclerView, int newState ) {
        // SCROLL_STATE_SETTLING matches neither branch, so a fling neither ends nor restarts
        // tracking; only a drag ends it and only idle restarts it.
        scrollState = newState;
        if ( newState == RecyclerView.SCROLL_STATE_IDLE ) {
            // The calculator is rechecked before tracking restarts, so the item chosen at rest is
            // already activated when startInFocusTracking runs.
            if ( visibilityCalculator != null ) {
                visibilityCalculator.onScrollStateIdle();
            }
            if ( callback != null ) {
                callback.startInFocusTracking();
            }
        } else if ( newState == RecyclerView.SCROLL_STATE_DRAGGING ) {
            if ( callback != null ) {
                callback.endInFocusTracking();
            }
        }
    }

    @Override
    public void onScrolled( @NonNull RecyclerView recyclerView, int dx, int dy ) {
        // Called for every scroll step, so the visibility check runs repeatedly during a scroll,
        // not only when it stops.
        if ( visibilityCalculator != null ) {
            visibilityCalculator.onScroll();
        }
    }

}

/*
 * Wraps a RecyclerView and its LinearLayoutManager behind weak references so the autoplay code can
 * query attached children and visible positions without keeping either alive. Each query reads its
 * reference once and, if the target has been collected, returns a neutral value instead of
 * failing: null for a child, -1 for an index or position, and 0 for the count.
 */
package com.soldedor.android.media.autoplay;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class ItemPositionGetter {

    /**
     * Weak, so holding this object never keeps the list or its layout manager from being
     * collected; every method re-reads these and has to handle null.
     */
    private WeakReference<RecyclerView> recyclerViewRef;
    private WeakReference<LinearLayoutManager> layoutManagerRef;

    public ItemPositionGetter( RecyclerView recyclerView, LinearLayoutManager layoutManager ) {
        recyclerViewRef = new WeakReference<RecyclerView>( recyclerView );
        layoutManagerRef = new WeakReference<LinearLayoutManager>( layoutManager );
    }

    /**
     * Child lookup goes through the layout manager, while indexOfChild and getChildCount go
     * through the RecyclerView itself; all three work on attached child indexes, not adapter
     * positions.
     */
    public View getChildAt( int index ) {
        View view = null;
        LinearLayoutManager layoutManager = layoutManagerRef.get();
        if ( layoutManager != null ) {
            view = layoutManager.getChildAt( index );
        }
        return view;
    }

    public int indexOfChild( View view ) {
        int index = -1;
        RecyclerView recyclerView = recyclerViewRef.get();
        if ( recyclerView != null ) {
            index = recyclerView.indexOfChild( view );
        }
        return index;
    }

    public int getChildCount() {
        int value = 0;
        RecyclerView recyclerView = recyclerViewRef.get();
        if ( recyclerView != null ) {
            value = recyclerView.getChildCount();
        }
        return value;
    }

    /**
     * Returns an adapter position, unlike the child indexes above; -1 can come from a collected
     * manager or from the manager finding no visible item.
     */
    public int getLastVisiblePosition() {
        int position = -1;
        LinearLayoutManager layoutManager = layoutManagerRef.get();
        if ( layoutManager != null ) {
            position = layoutManager.findLastVisibleItemPosition();
        }
        return position;
    }

    public int getFirstVisiblePosition() {
        int position = -1;
        LinearLayoutManager layoutManager = layoutManagerRef.get();
        if ( layoutManager != null ) {
            position = layoutManager.findFirstVisibleItemPosition();
        }
        return position;
    }

}

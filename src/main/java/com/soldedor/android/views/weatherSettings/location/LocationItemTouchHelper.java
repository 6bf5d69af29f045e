/*
 * The callback only forwards positions: onMove passes the dragged row's and the target's binding
 * positions to the adapter's onItemMove, and onSwiped passes the swiped row's to onItemDismiss,
 * which update the list and save it.
 */
package com.soldedor.android.views.weatherSettings.location;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Routes the location list's gestures to its adapter: a vertical drag (started from a row's
 * handle) reorders, a horizontal swipe removes.
 */
public class LocationItemTouchHelper extends ItemTouchHelper.Callback {
    private final LocationListAdapter adapter;

    public LocationItemTouchHelper(LocationListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * With long-press dragging off, a drag begins only where code calls ItemTouchHelper.startDrag,
     * not by holding a row.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        adapter.onItemMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        // Returning true reports the move as done, so the drag continues from the target position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction is not checked, so a swipe toward START or END removes the row alike.
        adapter.onItemDismiss(viewHolder.getBindingAdapterPosition());
    }
}

/*
 * Adds a fixed gap under each list item; RecyclerView asks for the offsets of every child and adds
 * them to its layout.
 */
package com.soldedor.android.customViews;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space below every item of a list.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int verticalSpace;

    public VerticalSpaceItemDecoration(int verticalSpace) {
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only bottom is set, so the last item gets the gap too; the value is in pixels.
        outRect.bottom = verticalSpace;
    }
}

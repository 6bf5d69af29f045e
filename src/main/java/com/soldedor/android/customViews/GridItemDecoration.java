/*
 * Gives every grid item the same inset on all four sides.
 */
package com.soldedor.android.customViews;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int dim;
    private final int halfDim;
    private final int columns;

    public GridItemDecoration(int dim, int columns) {
        this.dim = dim;
        this.halfDim = Math.round(dim / 2);
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Half of dim on each side puts a full dim between neighbours and half a dim at the outer
        // edges. Dim 10 gives 5 per side; dim 11, divided as ints, also gives 5.
        outRect.left=halfDim;
        outRect.right=halfDim;
        outRect.top=halfDim;
        outRect.bottom=halfDim;
    }
}

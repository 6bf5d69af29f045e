/*
 * Sets left and right insets so the first item's left side and the last item's right side use
 * startEndMargin, and every other side uses other.
 */
package com.soldedor.android.customViews;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HourlyForecastItemDecoration extends RecyclerView.ItemDecoration {

    private int startEndMargin;
    private int other;

    public HourlyForecastItemDecoration(int startEndMargin, int other) {
        this.startEndMargin = startEndMargin;
        this.other = other;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        final int position = parent.getChildAdapterPosition(view);

        // With a single item, position 0 is also the last, so both sides get startEndMargin. Each
        // gap between neighbours gets other from both items, so it is 2 × other wide.
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = startEndMargin;
        } else {
            outRect.right = other;
        }

        if (position == 0) {
            outRect.left = startEndMargin;
        } else {
            outRect.left = other;
        }
    }
}

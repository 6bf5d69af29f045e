/*
 * Insets list cards with a gap on the left and right, a top gap only above the first card and a
 * fixed gap below every card. It can optionally give the last card enough space below it to fill
 * the list.
 */
package com.soldedor.android.customViews;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.utils.Utils;

public class PostCardDecoration extends RecyclerView.ItemDecoration {

    private int offset = 0;
    private int bottom = 0;
    private boolean fillBottom = true;

    public PostCardDecoration(Context context, boolean fillBottom) {
        this.fillBottom = fillBottom;
        init(context);
    }

    private void init(Context context) {
        offset = Utils.getPixelSize(context, R.dimen.span_6);
        bottom = Utils.getPixelSize(context, R.dimen.span_10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        final int position = parent.getChildAdapterPosition(view);

        // top
        if (position == 0) {
            outRect.top = offset;
        } else {
            outRect.top = 0;
        }

        //bottom
        outRect.bottom = bottom;

        // left and right
        outRect.left = offset;
        outRect.right = offset;

        // With fillBottom, the last card's bottom inset becomes the list height minus the card
        // height, so card plus inset fill the list and the card can scroll up to its top. Example:
        // list 1000 and card 300 give 700; a card taller than the list gives 0.
        if (this.fillBottom && position == (parent.getAdapter().getItemCount() - 1)) {
            outRect.bottom = Math.max(0, parent.getHeight() - view.getHeight());
        }
    }
}

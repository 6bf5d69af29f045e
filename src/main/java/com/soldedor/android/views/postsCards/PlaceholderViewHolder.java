/*
 * Wraps an inflated placeholder card view and adds no binding of its own.
 */
package com.soldedor.android.views.postsCards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}

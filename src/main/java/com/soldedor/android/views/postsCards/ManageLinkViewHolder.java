/*
 * Holds the manage-link row of the posts list, and bind attaches the given click handler to the
 * whole row view.
 */
package com.soldedor.android.views.postsCards;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ManageLinkViewHolder extends RecyclerView.ViewHolder {

    private Activity activity;

    public ManageLinkViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(View.OnClickListener manageClick) {
        itemView.setOnClickListener(manageClick);
    }
}

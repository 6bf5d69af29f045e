/*
 * Holds the clickable row container and the title text of one favorite item. The adapter sets the
 * text and attaches the click listener to the container.
 */
package com.soldedor.android.views.weatherSettings.favorite;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;

/**
 * <p>
 * ViewHolder for items in the list.
 * </p>
 */
public class FavoriteViewHolder extends RecyclerView.ViewHolder {

  final FrameLayout frameLayout;
  final TextView textView;

  public FavoriteViewHolder(View itemView) {
    super(itemView);

    this.frameLayout = (FrameLayout) itemView.findViewById(R.id.item);
    this.textView = (TextView) itemView.findViewById(R.id.favorite_item);

  }

}

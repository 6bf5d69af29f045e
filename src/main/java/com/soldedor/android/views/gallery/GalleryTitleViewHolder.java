/*
 * Holds a recycler row whose item view is itself a TextView; setTitle casts the item view
 * directly, so the row's root must be a TextView.
 */
package com.soldedor.android.views.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class GalleryTitleViewHolder extends RecyclerView.ViewHolder {
  private int listWidth;

  public GalleryTitleViewHolder(View itemView) {
    super(itemView);
  }

  public void setTitle(String title) {
    ((TextView) itemView).setText(title);
  }
}

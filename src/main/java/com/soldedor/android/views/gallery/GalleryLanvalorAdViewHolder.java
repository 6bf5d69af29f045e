/*
 * Hosts one recycler row whose FrameLayout shows a single ad view taken from a list of ad
 * positions. bind looks for the entry whose index equals the row's adapter position and moves that
 * entry's ad view into this row, centered.
 */
package com.soldedor.android.views.gallery;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.ads.LanvaLorAdPosition;
import com.lanvalor.sdk.YMPlacementView;

import java.util.ArrayList;

public class GalleryLanvalorAdViewHolder extends RecyclerView.ViewHolder {
  public GalleryLanvalorAdViewHolder(View itemView) {
    super(itemView);
    // Marks the row as having transient state, which RecyclerView treats as a reason not to
    // recycle the view by default.
    itemView.setHasTransientState(true);
  }

  public void bind(ArrayList<LanvaLorAdPosition> adPositions, int position) {
    FrameLayout layout = (FrameLayout) itemView;
    int length = adPositions.size();
    for (int i = 0; i < length; ++i) {
      LanvaLorAdPosition lanvaLorAdPosition = adPositions.get(i);
      if (lanvaLorAdPosition.getIndex() == position) {
        YMPlacementView adView = lanvaLorAdPosition.getAdView();
        if (adView != null) {
          // A view can have only one parent, so the ad view is detached from any earlier container
          // before addView, which would otherwise throw IllegalStateException.
          if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
          }
          // Clears whatever an earlier bind put in this row.
          layout.removeAllViews();
          FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
          );
          lp.gravity = Gravity.CENTER;
          layout.addView(adView, lp);
          // Stops at the first matching entry that has an ad view; a matching entry with a null ad
          // view lets the scan go on to later entries.
          break;
        }
      }
    }
  }
}

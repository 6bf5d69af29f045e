/*
 * Binds a ConstraintLayout holding five image views, a text marker and a plain view to typed
 * fields. bind resolves the seven children by id one at a time and stops at the first absent one,
 * throwing a NullPointerException with its resource name. Otherwise every field of the returned
 * binding is non-null. The binding is immutable and exposes its root through getRoot.
 */
package com.evtetec.media.video.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.VideoViewIds;
import com.google.android.material.textview.MaterialTextView;

public final class ImageGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast, and any view type
   * under gridMoreChip satisfies bind.
   */
  @NonNull
  public final View moreChip;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final MaterialTextView chipMarker;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  private ImageGridBinding(@NonNull ConstraintLayout rootView, @NonNull View moreChip,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull MaterialTextView chipMarker,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5) {
    this.rootView = rootView;
    this.moreChip = moreChip;
    this.image1 = image1;
    this.image2 = image2;
    this.chipMarker = chipMarker;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first required view that is missing.
    missingId: {
      // The lookup order is moreChip, image1, image2, chipMarker, image3, image4, image5. With
      // both gridImage2 and gridImage5 missing, the message names gridImage2, because the search
      // ends at the first failure.
      id = VideoViewIds.gridMoreChip;
      View moreChip = ViewBindings.findChildViewById(rootView, id);
      if (moreChip == null) {
        break missingId;
      }

      id = VideoViewIds.gridImage1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = VideoViewIds.gridImage2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = VideoViewIds.gridChipMarker;
      MaterialTextView chipMarker = ViewBindings.findChildViewById(rootView, id);
      if (chipMarker == null) {
        break missingId;
      }

      id = VideoViewIds.gridImage3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = VideoViewIds.gridImage4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = VideoViewIds.gridImage5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      // The arguments follow the same order as the lookups and fields. The root cast requires a
      // ConstraintLayout, or it throws ClassCastException.
      return new ImageGridBinding((ConstraintLayout) rootView, moreChip, image1, image2,
          chipMarker, image3, image4, image5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

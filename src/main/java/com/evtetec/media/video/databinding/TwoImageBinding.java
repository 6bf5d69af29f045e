/*
 * Binds a ConstraintLayout to a thumb view and two image views. bind looks up twoImageThumb,
 * twoImageSecondary and twoImageMain in that order. It returns a binding with all three set, or
 * throws a NullPointerException naming the first id not found.
 */
package com.evtetec.media.video.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.VideoViewIds;

public final class TwoImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so any view type under twoImageThumb satisfies bind; only the two image
   * fields require ImageView.
   */
  @NonNull
  public final View thumbView;

  @NonNull
  public final ImageView secondaryImageView;

  @NonNull
  public final ImageView imageView;

  private TwoImageBinding(@NonNull ConstraintLayout rootView, @NonNull View thumbView,
      @NonNull ImageView secondaryImageView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.thumbView = thumbView;
    this.secondaryImageView = secondaryImageView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoImageBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first required view that is missing.
    missingId: {
      id = VideoViewIds.twoImageThumb;
      View thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      id = VideoViewIds.twoImageSecondary;
      ImageView secondaryImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImageView == null) {
        break missingId;
      }

      id = VideoViewIds.twoImageMain;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new TwoImageBinding((ConstraintLayout) rootView, thumbView, secondaryImageView,
          imageView);
    }
    // If all three views are absent, id still holds twoImageThumb, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

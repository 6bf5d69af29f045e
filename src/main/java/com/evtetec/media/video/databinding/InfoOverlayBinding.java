/*
 * Binds a ConstraintLayout overlay holding two text views, two image markers and an embedded
 * progress layout. bind resolves the children by id in order. For the embedded layout, it passes
 * the found root to ProgressImageBinding.bind, so progressImage is a nested binding rather than a
 * bare view. Any absent view, here or inside the nested layout, stops binding with a
 * NullPointerException that names it. CompositeLayoutBinding builds this binding from its own
 * bind.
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

public final class InfoOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView title;

  /**
   * Holds a full ProgressImageBinding, so callers reach its image and bar through this field
   * rather than looking them up again.
   */
  @NonNull
  public final ProgressImageBinding progressImage;

  @NonNull
  public final ImageView sideMarker;

  @NonNull
  public final ImageView topMarker;

  private InfoOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView title,
      @NonNull ProgressImageBinding progressImage, @NonNull ImageView sideMarker,
      @NonNull ImageView topMarker) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.title = title;
    this.progressImage = progressImage;
    this.sideMarker = sideMarker;
    this.topMarker = topMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first required view that is missing.
    missingId: {
      id = VideoViewIds.infoSubtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = VideoViewIds.infoTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = VideoViewIds.infoProgressImage;
      View progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }
      // The nested bind runs before infoSideMarker and infoTopMarker are checked. A missing
      // progressBar inside it is therefore reported ahead of a missing marker here.
      ProgressImageBinding binding_progressImage = ProgressImageBinding.bind(progressImage);

      id = VideoViewIds.infoSideMarker;
      ImageView sideMarker = ViewBindings.findChildViewById(rootView, id);
      if (sideMarker == null) {
        break missingId;
      }

      id = VideoViewIds.infoTopMarker;
      ImageView topMarker = ViewBindings.findChildViewById(rootView, id);
      if (topMarker == null) {
        break missingId;
      }

      // Only reached once all five lookups and the nested bind have succeeded. The root must be a
      // ConstraintLayout for the cast.
      return new InfoOverlayBinding((ConstraintLayout) rootView, subtitleText, title,
          binding_progressImage, sideMarker, topMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

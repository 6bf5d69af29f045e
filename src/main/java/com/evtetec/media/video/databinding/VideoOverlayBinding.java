/*
 * Binds an overlay layout whose root is a ConstraintLayout: one included sub-layout wrapped in its
 * own ProgressImageBinding, two icons and two labels. bind finds each child by its VideoViewIds id
 * in a fixed order and throws a NullPointerException naming the first one absent. The root is cast
 * only when the binding is built, after every lookup. VideoPlayerBinding calls this bind to build
 * its topControlsBinding, so the same rules hold for that part of the player layout.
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

public final class VideoOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressImageBinding overlayInclude;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final MaterialTextView primaryLabel;

  @NonNull
  public final MaterialTextView secondaryLabel;

  private VideoOverlayBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ProgressImageBinding overlayInclude, @NonNull ImageView primaryIcon,
      @NonNull ImageView secondaryIcon, @NonNull MaterialTextView primaryLabel,
      @NonNull MaterialTextView secondaryLabel) {
    this.rootLayout = rootLayout;
    this.overlayInclude = overlayInclude;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = VideoViewIds.overlayIncludeId;
      View overlayInclude = ViewBindings.findChildViewById(rootView, id);
      if (overlayInclude == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before primaryIcon is looked up.
      // Nothing here catches exceptions from it, so they leave this method unchanged.
      ProgressImageBinding binding_overlayInclude = ProgressImageBinding.bind(overlayInclude);

      id = VideoViewIds.primaryIconId;
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = VideoViewIds.secondaryIconId;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = VideoViewIds.primaryLabelId;
      MaterialTextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = VideoViewIds.secondaryLabelId;
      MaterialTextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all five lookups when the children exist, and
      // only then throws ClassCastException from this cast.
      return new VideoOverlayBinding((ConstraintLayout) rootView, binding_overlayInclude,
          primaryIcon, secondaryIcon, primaryLabel, secondaryLabel);
    }
    // Example: if only secondaryLabel is absent, id holds secondaryLabelId here, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

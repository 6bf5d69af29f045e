/*
 * Binds a layout with a ConstraintLayout root that holds two TextViews, firstText and secondText.
 * bind looks firstText up before secondText and throws a NullPointerException naming the first id
 * it cannot find. It casts the root only after both lookups succeed, so a wrong root type fails
 * there with ClassCastException.
 */
package com.evtetec.media.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.VideoViewIds;

public final class VideoTextPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private VideoTextPairBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoTextPairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = VideoViewIds.firstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = VideoViewIds.secondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new VideoTextPairBinding((ConstraintLayout) rootView, firstText, secondText);
    }
    // Example: a root that has firstText but no secondText leaves id at secondTextId, so that
    // resource's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

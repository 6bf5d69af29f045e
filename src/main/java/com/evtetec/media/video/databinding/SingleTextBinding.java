/*
 * Binds a ConstraintLayout to its single description text view. With only one view to find, bind
 * checks it directly and throws at once instead of using a labelled block.
 */
package com.evtetec.media.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.VideoViewIds;
import com.google.android.material.textview.MaterialTextView;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView description;

  private SingleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    int id = VideoViewIds.description;
    // A missing view gives a NullPointerException carrying the resource name of
    // VideoViewIds.description. A root that is not a ConstraintLayout fails the cast below with
    // ClassCastException.
    MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
    if (description == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SingleTextBinding((ConstraintLayout) rootView, description);
  }
}

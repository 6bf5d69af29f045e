/*
 * Binds a ConstraintLayout root to its image button, a linear layout and a text view. bind looks
 * each one up by id in the order imageButton, imageLayout, imageButtonText. The first view absent
 * is named in the NullPointerException it throws. When all are present, it returns a binding whose
 * fields are never null.
 */
package com.evtetec.media.video.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.VideoViewIds;

public final class ImageButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView textView;

  private ImageButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton imageButton,
      @NonNull LinearLayout imageLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.imageLayout = imageLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first required view that is missing.
    missingId: {
      id = VideoViewIds.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = VideoViewIds.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = VideoViewIds.imageButtonText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A different root type passes the lookups and then
      // fails this cast with ClassCastException.
      return new ImageButtonBinding((ConstraintLayout) rootView, imageButton, imageLayout, textView);
    }
    // id still holds the lookup that failed. If both imageLayout and imageButtonText are absent,
    // the message names imageLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

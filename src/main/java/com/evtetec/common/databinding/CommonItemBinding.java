/*
 * Wraps an item layout whose root is a ConstraintLayout, exposing its divider, icon and title
 * children as typed fields. bind looks up each child below the root in a fixed order and either
 * returns a full binding or throws, naming the first absent id. There is no inflate method, so the
 * view tree must be built elsewhere and passed in.
 */
package com.evtetec.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.common.ImageDefaults;
import com.google.android.material.textview.MaterialTextView;

public final class CommonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView titleText;

  private CommonItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The divider is kept as a plain View, so any view type under this id is accepted.
      id = ImageDefaults.dividerViewId;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ImageDefaults.iconViewId;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ImageDefaults.titleViewId;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root that is not a
      // ConstraintLayout then throws ClassCastException rather than the missing-view error.
      return new CommonItemBinding((ConstraintLayout) rootView, divider, icon, titleText);
    }
    // For instance, if the divider and icon exist but the title does not, id still holds
    // titleViewId here and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

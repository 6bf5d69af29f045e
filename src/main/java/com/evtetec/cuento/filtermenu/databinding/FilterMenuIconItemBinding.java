/*
 * Binds an item row with an icon, a label and a caption inside a ConstraintLayout root. bind looks
 * up icon, icon_label and caption in that order, and the first one not found ends the lookup with
 * a NullPointerException naming its resource. container is not looked up but is the root itself,
 * so rootView and container are the same view.
 */
package com.evtetec.cuento.filtermenu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.cuento.filtermenu.R;
import com.google.android.material.textview.MaterialTextView;

public final class FilterMenuIconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Filled from the icon_label view, which the constructor receives as its label argument.
   */
  @NonNull
  public final MaterialTextView filterGroupSelections;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final ConstraintLayout container;

  private FilterMenuIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView label,
      @NonNull MaterialTextView caption, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.icon = icon;
    this.filterGroupSelections = label;
    this.caption = caption;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMenuIconItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID just searched for, and the error message reports it.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.caption;
      MaterialTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException for any other view type, before the constructor
      // runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FilterMenuIconItemBinding((ConstraintLayout) rootView, icon, label, caption,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

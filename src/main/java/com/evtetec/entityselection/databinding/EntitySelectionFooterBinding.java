/*
 * Gives typed access to a footer's two buttons, its separator and an optional guideline. bind()
 * checks the required children in order: primary button, separator, then secondary button. It
 * stops at the first one missing and throws a NullPointerException carrying that view's resource
 * name. The root must be a ConstraintLayout because it is cast to one.
 */
package com.evtetec.entityselection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.entityselection.EntitySelectionIds;
import com.google.android.material.button.MaterialButton;

public final class EntitySelectionFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * Null when the layout has no guideline, so callers must check it before use.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialButton secondaryButton;

  private EntitySelectionFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @Nullable Guideline guideline, @NonNull View separator,
      @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.guideline = guideline;
    this.separator = separator;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntitySelectionFooterBinding bind(@NonNull View rootView) {
    // Holds the ID being checked so the error path reports the right view. The guideline lookup
    // leaves it untouched, so a missing guideline can never be named in the error.
    int id;
    missingId: {
      id = EntitySelectionIds.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The guideline is optional, so a missing one is not an error
      Guideline guideline = ViewBindings.findChildViewById(rootView, EntitySelectionIds.guideline);

      id = EntitySelectionIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = EntitySelectionIds.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Only reached when all three required views exist.
      return new EntitySelectionFooterBinding((ConstraintLayout) rootView, primaryButton, guideline,
          separator, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

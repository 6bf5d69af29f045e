/*
 * Binds a ConstraintLayout-rooted view tree that holds a title, a subtitle and a button, found in
 * that order below the root. bind returns a binding only when all three exist; otherwise it throws
 * with the name of the first absent id. ComponentFeedScreenBinding uses this binding for its
 * nested filterEmptyState section.
 */
package com.evtetec.componentfeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.componentfeed.ComponentFeedResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ComponentFeedActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView actionTitle;

  @NonNull
  public final MaterialTextView actionSubtitle;

  /**
   * Holds the button found under actionButtonId; the constructor stores its actionButton argument
   * here.
   */
  @NonNull
  public final MaterialButton resetFilters;

  private ComponentFeedActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView actionTitle, @NonNull MaterialTextView actionSubtitle,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.actionSubtitle = actionSubtitle;
    this.resetFilters = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFeedActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = ComponentFeedResources.actionTitleId;
      // The cast assumes the view under this id is a MaterialTextView; a view of another type
      // fails with ClassCastException, not with the missing-view error.
      MaterialTextView actionTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = ComponentFeedResources.actionSubtitleId;
      MaterialTextView actionSubtitle =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionSubtitle == null) {
        break missingId;
      }

      id = ComponentFeedResources.actionButtonId;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new ComponentFeedActionBinding((ConstraintLayout) rootView, actionTitle,
          actionSubtitle, actionButton);
    }
    // Example: with the title and subtitle found but the button absent, id is left at
    // actionButtonId, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

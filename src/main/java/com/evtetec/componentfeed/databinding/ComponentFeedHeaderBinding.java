/*
 * Binds a header layout with a ConstraintLayout root and three children, an icon, a text and a
 * divider view, looked up in that order. bind returns a full binding or throws with the name of
 * the first absent id. Only the root cast can fail in another way, with ClassCastException, and
 * only after all lookups pass.
 */
package com.evtetec.componentfeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.componentfeed.ComponentFeedResources;
import com.google.android.material.textview.MaterialTextView;

public final class ComponentFeedHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the icon found under headerIconId, passed into the constructor as headerIcon.
   */
  @NonNull
  public final AppCompatImageView displayOptionItemCheckmark;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final View headerDivider;

  private ComponentFeedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView headerIcon, @NonNull MaterialTextView headerText,
      @NonNull View headerDivider) {
    this.rootView = rootView;
    this.displayOptionItemCheckmark = headerIcon;
    this.headerText = headerText;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFeedHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = ComponentFeedResources.headerIconId;
      AppCompatImageView headerIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = ComponentFeedResources.headerTextId;
      MaterialTextView headerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The divider is found under backgroundViewId, the same id ComponentFeedProgressBinding uses
      // for its background, and it is kept as a plain View, so its concrete type is not checked.
      id = ComponentFeedResources.backgroundViewId;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      return new ComponentFeedHeaderBinding((ConstraintLayout) rootView, headerIcon, headerText,
          headerDivider);
    }
    // Example: with the icon present but the text absent, bind stops at headerTextId, so the
    // divider is never looked up and the message names the text's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

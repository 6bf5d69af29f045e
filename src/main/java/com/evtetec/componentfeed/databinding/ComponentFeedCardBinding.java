/*
 * Binds a card layout whose ConstraintLayout root is also exposed as cardRoot, with a subtitle
 * text, a thumbnail image and a title text found below it. bind casts the root first and then
 * looks up the three children, returning a full binding or throwing with the first absent id.
 * ComponentFeedScreenBinding binds this layout as its nested emptyState section.
 */
package com.evtetec.componentfeed.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.componentfeed.ComponentFeedResources;
import com.google.android.material.textview.MaterialTextView;

public final class ComponentFeedCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final MaterialTextView emptyDescription;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final MaterialTextView emptyTitle;

  /**
   * Arguments map by position, not by name: subtitleText becomes emptyDescription, thumbnail
   * becomes emptyImage and titleText becomes emptyTitle.
   */
  private ComponentFeedCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardRoot, @NonNull MaterialTextView subtitleText,
      @NonNull ImageView thumbnail, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.emptyDescription = subtitleText;
    this.emptyImage = thumbnail;
    this.emptyTitle = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFeedCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Because the cast comes before any lookup, a root that is not a ConstraintLayout fails with
      // ClassCastException before id is assigned, and no missing-view message is built.
      ConstraintLayout cardRoot = (ConstraintLayout) rootView;

      id = ComponentFeedResources.subtitleId;
      MaterialTextView subtitleText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ComponentFeedResources.thumbnailId;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ComponentFeedResources.titleId;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The same cast root fills both rootView and cardRoot, so getRoot() and cardRoot return the
      // same object.
      return new ComponentFeedCardBinding(cardRoot, cardRoot, subtitleText,
          thumbnail, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Has the same shape as ExpandableTextCardBinding but binds four children: an expandable text
 * view, two MaterialTextViews, and an ImageView found under CardIds.thumbnail instead of
 * CardIds.image. bind checks each child in turn and builds the binding only when all four are
 * found.
 */
package com.evtetec.prism.cards.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.CardIds;
import com.evtetec.widget.expandabletext.ExpandableTextView;
import com.google.android.material.textview.MaterialTextView;

public final class ExpandableTextImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ExpandableTextView expandableText;

  /**
   * Holds the view found under CardIds.subtitle, the ID that ExpandableTextCardBinding stores as
   * subtitleText.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ImageView image;

  /**
   * Holds the view found under CardIds.text.
   */
  @NonNull
  public final MaterialTextView subtitleText;

  private ExpandableTextImageBinding(@NonNull ConstraintLayout root,
      @NonNull ExpandableTextView expandableText, @NonNull MaterialTextView titleText,
      @NonNull ImageView image, @NonNull MaterialTextView subtitleText) {
    this.root = root;
    this.expandableText = expandableText;
    this.titleText = titleText;
    this.image = image;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Finds the children in this order: expandable text, subtitle ID, thumbnail, text ID. For
   * example, a layout missing both the thumbnail and the text view reports only the thumbnail. The
   * root is cast to ConstraintLayout only at the return.
   */
  @NonNull
  public static ExpandableTextImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = CardIds.expandableText;
      ExpandableTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = CardIds.subtitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The image is found under CardIds.thumbnail, so this layout does not need a view with
      // CardIds.image.
      id = CardIds.thumbnail;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = CardIds.text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ExpandableTextImageBinding((ConstraintLayout) rootView, expandableText, titleText,
          image, subtitleText);
    }
    // Only reached through a break; id holds the ID of the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

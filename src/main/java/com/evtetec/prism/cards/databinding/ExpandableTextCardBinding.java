/*
 * Binds a ConstraintLayout root to an ExpandableTextView, a MaterialTextView and an ImageView,
 * each found by an ID from CardIds. bind gathers all three before the private constructor stores
 * them.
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

public final class ExpandableTextCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ExpandableTextView expandableText;

  /**
   * Holds the view found under CardIds.subtitle.
   */
  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Holds the view found under CardIds.image, the ID CardLayoutBinding uses for its icon view.
   */
  @NonNull
  public final ImageView image;

  private ExpandableTextCardBinding(@NonNull ConstraintLayout root,
      @NonNull ExpandableTextView expandableText, @NonNull MaterialTextView subtitleText,
      @NonNull ImageView image) {
    this.root = root;
    this.expandableText = expandableText;
    this.subtitleText = subtitleText;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Finds the children in this order: expandable text, subtitle, image. If the subtitle and image
   * are both missing, only the subtitle is reported. The cast to ConstraintLayout happens at the
   * return, so a root of the wrong type throws ClassCastException only after all three lookups
   * succeed.
   */
  @NonNull
  public static ExpandableTextCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = CardIds.expandableText;
      ExpandableTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = CardIds.subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = CardIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ExpandableTextCardBinding((ConstraintLayout) rootView, expandableText, subtitleText,
          image);
    }
    // Only reached through a break; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a compact card layout rooted in a MaterialCardView. bind looks up eleven required children
 * by id, two of which are included layouts bound through ProgressButtonBinding and TitleBinding,
 * and stores the results in final fields. The lookups run in a fixed order that differs from the
 * field and constructor order. The first id not found ends them with a NullPointerException
 * carrying that id's resource name. The title and subtitle fields come from the views with the
 * headline and subheadline ids.
 */
package com.evtetec.prism.cards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.CardIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CompactCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressButtonBinding footer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TitleBinding toolbar;

  @NonNull
  public final TextView title;

  private CompactCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView arrow,
      @NonNull ImageView badge, @NonNull MaterialButton button, @NonNull ConstraintLayout container,
      @NonNull View divider, @NonNull ProgressButtonBinding footer, @NonNull ImageView image,
      @NonNull TextView subtitle, @NonNull Space spacer, @NonNull TitleBinding toolbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.badge = badge;
    this.button = button;
    this.container = container;
    this.divider = divider;
    this.footer = footer;
    this.image = image;
    this.subtitle = subtitle;
    this.spacer = spacer;
    this.toolbar = toolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactCardBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first
    // missing view. For example, a layout lacking only the badge reports the badge id after seven
    // successful lookups.
    int id;
    missingId: {
      id = CardIds.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = CardIds.compactContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = CardIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = CardIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = CardIds.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = CardIds.headline;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = CardIds.subheadline;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = CardIds.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = CardIds.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is bound right after it is found and before the toolbar and arrow are searched,
      // so a footer missing its own button or indicator throws from ProgressButtonBinding even if
      // later views here are also missing.
      ProgressButtonBinding binding_footer = ProgressButtonBinding.bind(footer);

      id = CardIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // TitleBinding.bind receives only the toolbar view, and its result, not the raw view, is
      // stored in the toolbar field.
      TitleBinding binding_toolbar = TitleBinding.bind(toolbar);

      id = CardIds.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a
      // MaterialCardView fails with ClassCastException only when every child was found.
      return new CompactCardBinding((MaterialCardView) rootView, arrow, badge, button, container,
          divider, binding_footer, image, subtitle, spacer, binding_toolbar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

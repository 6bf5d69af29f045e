/*
 * Binds an expanded card layout rooted in a MaterialCardView by looking up thirteen required
 * children by id. Two of them are included layouts bound through ProgressButtonBinding and
 * TitleBinding. The lookups stop at the first id not found and throw a NullPointerException naming
 * it. On success the constructor stores everything in final fields. The root appears twice, since
 * getRoot and the card field return the same MaterialCardView.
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

public final class ExpandedCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressButtonBinding footer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TitleBinding toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space trailingSpacer;

  private ExpandedCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView arrow,
      @NonNull ImageView badge, @NonNull MaterialButton button, @NonNull MaterialCardView card,
      @NonNull TextView caption, @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull ProgressButtonBinding footer, @NonNull ImageView image, @NonNull Space spacer,
      @NonNull TextView subtitle, @NonNull TitleBinding toolbar, @NonNull TextView title,
      @NonNull Space trailingSpacer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.badge = badge;
    this.button = button;
    this.card = card;
    this.caption = caption;
    this.container = container;
    this.divider = divider;
    this.footer = footer;
    this.image = image;
    this.spacer = spacer;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.title = title;
    this.trailingSpacer = trailingSpacer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandedCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // As in the other bindings, id is reassigned before each lookup so that it names whichever
      // view ends the search.
      id = CardIds.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = CardIds.expandedContainer;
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

      // The root is cast here, after the first five lookups. A missing spacer, container, divider,
      // image or button is reported by name before a root of the wrong type fails with
      // ClassCastException, and any later missing view is reported only after the cast succeeds.
      MaterialCardView card = (MaterialCardView) rootView;

      // The title and subtitle fields are filled from the views with the headline and subheadline
      // ids.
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

      id = CardIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = CardIds.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Binding the footer at once means a footer lacking its own children throws from
      // ProgressButtonBinding before trailingSpacer, toolbar and arrow are searched.
      ProgressButtonBinding binding_footer = ProgressButtonBinding.bind(footer);

      // trailingSpacer is a second Space, separate from spacer and found by its own id.
      id = CardIds.trailingSpacer;
      Space trailingSpacer = ViewBindings.findChildViewById(rootView, id);
      if (trailingSpacer == null) {
        break missingId;
      }

      id = CardIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      TitleBinding binding_toolbar = TitleBinding.bind(toolbar);

      id = CardIds.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The same cast card is passed as both the root and the card argument, so getRoot() and card
      // return one object.
      return new ExpandedCardBinding(card, arrow, badge, button, card,
          caption, container, divider, binding_footer, image, spacer, subtitle, binding_toolbar,
          title, trailingSpacer);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

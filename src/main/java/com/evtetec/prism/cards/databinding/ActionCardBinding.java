/*
 * Binds an inflated action-card layout, whose root is a MaterialCardView, to typed fields for each
 * of its named child views. The static bind method casts the root, looks up each child by its
 * CardIds id in a fixed order, and passes the results to the private constructor. The first lookup
 * that comes back null stops the sequence and becomes an exception naming that id, so callers get
 * either a complete binding or an exception. The progress row child is bound through
 * ProgressRowBinding, so its own required children are checked as part of this call.
 */
package com.evtetec.prism.cards.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.CardIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ActionCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the private rootView; bind passes the root view for both parameters.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView badge;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final TextView metadata;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView detail;

  @NonNull
  public final Barrier barrier;

  /**
   * Declared as ImageButton here, while the content and guided cards bind CardIds.menuButton as a
   * plain ImageView, so this layout needs an ImageButton or subclass under that id.
   */
  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Card-level indicator found under CardIds.progress. It is a different view from
   * progressRow.progress, which ProgressRowBinding looks up under CardIds.progressIndicator.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  /**
   * Wraps the views inside the progressRow child. It is created only after that child view has
   * been found.
   */
  @NonNull
  public final ProgressRowBinding progressRow;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private ActionCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull MaterialTextView badge, @NonNull ImageView badgeIcon,
      @NonNull MaterialTextView caption, @NonNull TextView metadata,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView detail,
      @NonNull Barrier barrier, @NonNull ImageButton menuButton,
      @NonNull ConstraintLayout content, @NonNull LinearProgressIndicator progress,
      @NonNull ProgressRowBinding progressRow, @NonNull ImageView logo,
      @NonNull ImageView thumbnail, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.badge = badge;
    this.badgeIcon = badgeIcon;
    this.caption = caption;
    this.metadata = metadata;
    this.actionButton = actionButton;
    this.detail = detail;
    this.barrier = barrier;
    this.menuButton = menuButton;
    this.content = content;
    this.progress = progress;
    this.progressRow = progressRow;
    this.logo = logo;
    this.thumbnail = thumbnail;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another class throws ClassCastException and no
    // child is searched.
    MaterialCardView card = (MaterialCardView) rootView;
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = CardIds.badge;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its generic result is cast to the declared local type, so a view of the wrong class under
      // this id throws ClassCastException instead of breaking out.
      MaterialTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = CardIds.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = CardIds.caption;
      MaterialTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = CardIds.metadata;
      TextView metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }

      id = CardIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = CardIds.detail;
      MaterialTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = CardIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = CardIds.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = CardIds.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = CardIds.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = CardIds.progressRow;
      View progressRowView = ViewBindings.findChildViewById(rootView, id);
      if (progressRowView == null) {
        break missingId;
      }
      // ProgressRowBinding.bind does its own checks. A missing icon, indicator or label inside the
      // row throws from there and names that inner id rather than one from this card.
      ProgressRowBinding progressRow = ProgressRowBinding.bind(progressRowView);

      id = CardIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = CardIds.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = CardIds.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = CardIds.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast root is passed twice, once as the root and once as the public card field.
      return new ActionCardBinding(card, card, badge, badgeIcon, caption, metadata,
          actionButton, detail, barrier, menuButton, content, progress, progressRow, logo,
          thumbnail, subtitle, title);
    }
    // Reached only through a break, so id holds the id that failed. For example, if badge and
    // badgeIcon are found but caption is not, id equals CardIds.caption and the message ends with
    // that resource's full name. getResourceName throws Resources.NotFoundException if the id has
    // no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

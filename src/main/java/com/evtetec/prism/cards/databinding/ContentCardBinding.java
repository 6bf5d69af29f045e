/*
 * Binds an inflated content-card layout, rooted at a MaterialCardView, to typed fields for fifteen
 * child views, one of them a nested ProgressRowBinding. bind looks up each child by its CardIds id
 * in a fixed order, and the first one not found ends the sequence with an exception that names its
 * resource. The root is cast only when the binding is constructed, after every lookup has
 * succeeded. A caller therefore receives either a fully populated binding or an exception.
 */
package com.evtetec.prism.cards.databinding;

import android.view.View;
import android.widget.ImageView;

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

public final class ContentCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView badge;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final MaterialTextView caption;

  /**
   * Text view under CardIds.description; this layout's counterpart to the metadata TextView in the
   * action card.
   */
  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView detail;

  @NonNull
  public final Barrier barrier;

  /**
   * Typed as ImageView, so any ImageView subclass bound under CardIds.menuButton is accepted.
   */
  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Card-level indicator under CardIds.progress, separate from the indicator inside progressRow.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  /**
   * Nested binding over the progressRow child's own icon, indicator and label.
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

  private ContentCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView badge,
      @NonNull ImageView badgeIcon, @NonNull MaterialTextView caption,
      @NonNull MaterialTextView description, @NonNull MaterialButton actionButton,
      @NonNull MaterialTextView detail, @NonNull Barrier barrier, @NonNull ImageView menuButton,
      @NonNull ConstraintLayout content, @NonNull LinearProgressIndicator progress,
      @NonNull ProgressRowBinding progressRow, @NonNull ImageView logo,
      @NonNull ImageView thumbnail, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeIcon = badgeIcon;
    this.caption = caption;
    this.description = description;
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
    // Returns the root passed to bind, after the cast done at construction.
    return rootView;
  }

  @NonNull
  public static ContentCardBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = CardIds.badge;
      // findChildViewById searches below the root, not the root itself. Its generic result is cast
      // to MaterialTextView on assignment, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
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

      id = CardIds.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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
      // Declared as ImageView, so an ImageButton in the layout also binds here.
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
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
      // Any required view missing inside the row throws from ProgressRowBinding.bind, naming the
      // row's id, before this method checks logo and the remaining views.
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

      // The root is cast only here. A root that is not a MaterialCardView but has all fifteen
      // children therefore throws ClassCastException at this point, while a missing child is
      // reported first.
      return new ContentCardBinding((MaterialCardView) rootView, badge, badgeIcon, caption,
          description, actionButton, detail, barrier, menuButton, content, progress, progressRow,
          logo, thumbnail, subtitle, title);
    }
    // id still holds the last assigned value, which is the lookup that returned null. For example,
    // a missing title leaves id equal to CardIds.title, and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

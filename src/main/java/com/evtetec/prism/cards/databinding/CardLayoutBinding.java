/*
 * Binds the main card layout. Its MaterialCardView root holds text views, images, guidelines, a
 * barrier, a progress indicator and a button, plus three nested layouts that get their own
 * bindings: LoadingButtonBinding, ProgressRowBinding and TitleBinding. bind runs its lookups in
 * one fixed order, binds each nested layout as soon as that layout's root is found, and passes
 * everything to the private constructor only when all of them are present. CardFrameBinding2 calls
 * bind on its card child, so this class also serves as the inner part of that frame binding.
 */
package com.evtetec.prism.cards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.CardIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class CardLayoutBinding implements ViewBinding {
  /**
   * The same object as the public card field; both come from casting rootView.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Holds the binding of the view found under CardIds.loadingButton rather than the raw view, so
   * that layout's children are reached through this binding.
   */
  @NonNull
  public final LoadingButtonBinding artwork;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearProgressIndicator progress;

  /**
   * The binding of the view found under CardIds.progressRow.
   */
  @NonNull
  public final ProgressRowBinding actions;

  /**
   * The view found under CardIds.infoRow.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * The root view itself, exposed publicly because rootCard is private.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * The binding of the view found under CardIds.titleBlock. Its text view is found by TitleBinding
   * under CardIds.title, apart from the titleText field below.
   */
  @NonNull
  public final TitleBinding title;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The view found under CardIds.text.
   */
  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView footerSubtext;

  private CardLayoutBinding(@NonNull MaterialCardView rootCard, @NonNull Space spacer,
      @NonNull AppCompatImageView iconView, @NonNull LoadingButtonBinding artwork,
      @NonNull Barrier barrier, @NonNull ImageView imageView,
      @NonNull MaterialButton actionButton, @NonNull LinearProgressIndicator progress,
      @NonNull ProgressRowBinding actions, @NonNull ConstraintLayout layout,
      @NonNull MaterialCardView card, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull TitleBinding title, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView descriptionText,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView footerText,
      @NonNull MaterialTextView footerSubtext) {
    this.rootCard = rootCard;
    this.spacer = spacer;
    this.iconView = iconView;
    this.artwork = artwork;
    this.barrier = barrier;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.progress = progress;
    this.actions = actions;
    this.layout = layout;
    this.card = card;
    this.guidelineStart = guidelineStart;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.title = title;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.footerSubtext = footerSubtext;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * ViewBindings.findChildViewById searches all of rootView's descendants, so views inside the
   * nested layouts can be reached too. The lookup order decides which ID is reported when several
   * are missing. For example, with both the spacer and the barrier absent, only the spacer's ID
   * appears in the exception, because the spacer is looked up first.
   */
  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = CardIds.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = CardIds.image;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = CardIds.loadingButton;
      View artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. A view missing inside the loading-button
      // layout throws from LoadingButtonBinding.bind with its own ID, and the lookups below never
      // run.
      LoadingButtonBinding binding_artwork = LoadingButtonBinding.bind(artwork);

      id = CardIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = CardIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = CardIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = CardIds.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = CardIds.progressRow;
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      ProgressRowBinding binding_actions = ProgressRowBinding.bind(actions);

      id = CardIds.infoRow;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast partway through. A root that is not a MaterialCardView throws
      // ClassCastException only after the lookups above have succeeded, so a missing earlier view
      // is reported first.
      MaterialCardView card = (MaterialCardView) rootView;

      id = CardIds.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = CardIds.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = CardIds.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = CardIds.titleBlock;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // TitleBinding.bind casts the title block to FrameLayout and needs a child with
      // CardIds.title, so either condition failing throws here.
      TitleBinding binding_title = TitleBinding.bind(title);

      id = CardIds.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = CardIds.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = CardIds.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = CardIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The footer text is looked up by CardIds.text, the same ID ButtonCardBinding uses for its
      // title.
      id = CardIds.text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = CardIds.footerSubtext;
      MaterialTextView footerSubtext = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtext == null) {
        break missingId;
      }

      // rootView is cast again for rootCard, so rootCard and card refer to one view.
      return new CardLayoutBinding((MaterialCardView) rootView, spacer, iconView, binding_artwork,
          barrier, imageView, actionButton, progress, binding_actions, layout, card, guidelineStart,
          guidelineCenter, guidelineEnd, binding_title, titleText, subtitleText, descriptionText,
          contentLayout, footerText, footerSubtext);
    }
    // Only reached through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

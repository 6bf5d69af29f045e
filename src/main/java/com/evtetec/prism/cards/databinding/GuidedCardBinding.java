/*
 * Binds an inflated guided-card layout, rooted at a MaterialCardView, to typed fields for its
 * child views. These include layout helpers (Space, Guidelines, a Barrier) and three nested
 * bindings: a header, a footer row and a progress row. bind looks up children by CardIds id in a
 * fixed order, delegates the nested ones to their own bind methods, and casts the root partway
 * through the sequence. The first lookup returning null ends it with an exception naming that
 * resource; otherwise every field is filled.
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

public final class GuidedCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Space under CardIds.progressSpace; bound like any other child, so its absence fails bind.
   */
  @NonNull
  public final Space progressSpace;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as AppCompatImageView, so the brand logo view must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView brandLogo;

  /**
   * Nested binding over the header child, built by CardHeaderBinding.bind once that child is
   * found.
   */
  @NonNull
  public final CardHeaderBinding header;

  /**
   * ConstraintLayout Barrier helper. It is bound so callers can reach it, and it is required even
   * though it draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final ProgressRowBinding progressRow;

  /**
   * Same object as the private rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final MaterialCardView frame;

  /**
   * Guidelines are ConstraintLayout helpers. They are required here just like visible views.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  /**
   * Nested binding for the footerRow child. It is separate from the footer text view below, which
   * is found under CardIds.footer.
   */
  @NonNull
  public final CardFooterBinding footerRow;

  @NonNull
  public final MaterialTextView footer;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialTextView note;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private GuidedCardBinding(@NonNull MaterialCardView rootView, @NonNull Space progressSpace,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView brandLogo,
      @NonNull CardHeaderBinding header, @NonNull Barrier barrier,
      @NonNull ImageView menuButton, @NonNull MaterialButton button,
      @NonNull LinearProgressIndicator progress, @NonNull ProgressRowBinding progressRow,
      @NonNull MaterialCardView frame, @NonNull Guideline endGuide,
      @NonNull Guideline startGuide, @NonNull CardFooterBinding footerRow,
      @NonNull MaterialTextView footer, @NonNull MaterialTextView label,
      @NonNull MaterialTextView note, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.progressSpace = progressSpace;
    this.container = container;
    this.brandLogo = brandLogo;
    this.header = header;
    this.barrier = barrier;
    this.menuButton = menuButton;
    this.button = button;
    this.progress = progress;
    this.progressRow = progressRow;
    this.frame = frame;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.footerRow = footerRow;
    this.footer = footer;
    this.label = label;
    this.note = note;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedCardBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = CardIds.progressSpace;
      // findChildViewById searches below the root, not the root itself. Its generic result is cast
      // to Space on assignment, so a differently typed view under this id throws
      // ClassCastException rather than breaking out.
      Space progressSpace = ViewBindings.findChildViewById(rootView, id);
      if (progressSpace == null) {
        break missingId;
      }

      id = CardIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = CardIds.brandLogo;
      AppCompatImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = CardIds.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Failures inside the header's own bind propagate from this call and name the header's inner
      // id.
      CardHeaderBinding header = CardHeaderBinding.bind(headerView);

      id = CardIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = CardIds.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = CardIds.button;
      // Named button in this layout, where the other two cards use actionButton; it is looked up
      // under CardIds.button.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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
      // Any missing view inside the progress row throws from here before the root cast below is
      // reached.
      ProgressRowBinding progressRow = ProgressRowBinding.bind(progressRowView);

      // The cast sits after nine child lookups. A root of another class with those children
      // present throws ClassCastException here, and endGuide and the later views are never looked
      // up.
      MaterialCardView frame = (MaterialCardView) rootView;

      id = CardIds.endGuide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = CardIds.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = CardIds.footerRow;
      View footerRowView = ViewBindings.findChildViewById(rootView, id);
      if (footerRowView == null) {
        break missingId;
      }
      // CardFooterBinding.bind is applied to the found footerRow view; any exception it throws
      // leaves this method unfinished.
      CardFooterBinding footerRow = CardFooterBinding.bind(footerRowView);

      id = CardIds.footer;
      MaterialTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = CardIds.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = CardIds.note;
      MaterialTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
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

      // frame is passed twice, as the root and as the public frame field.
      return new GuidedCardBinding(frame, progressSpace, container, brandLogo, header, barrier,
          menuButton, button, progress, progressRow, frame, endGuide, startGuide, footerRow,
          footer, label, note, subtitle, title);
    }
    // id names the lookup that broke out. For example, if note is absent, id equals CardIds.note
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a NestedScrollView root to a progress bar, an InnerScrollableWebView, a MaterialCardView
 * and a ConstraintLayout, each looked up by an ID from CardIds. The root and scrollView fields
 * both refer to rootView. bind builds the binding only when all four children are found.
 */
package com.evtetec.prism.cards.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.CardIds;
import com.evtetec.prism.cards.ui.InnerScrollableWebView;
import com.google.android.material.card.MaterialCardView;

public final class ScrollableWebBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  /**
   * The same object as root, exposed publicly because root is private.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final InnerScrollableWebView webView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout layout;

  private ScrollableWebBinding(@NonNull NestedScrollView root, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar progress, @NonNull InnerScrollableWebView webView,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout layout) {
    this.root = root;
    this.scrollView = scrollView;
    this.progress = progress;
    this.webView = webView;
    this.card = card;
    this.layout = layout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Unlike the other bindings, the root is cast first, inside the block. A root that is not a
   * NestedScrollView throws ClassCastException before any lookup, even when children are also
   * missing. The children are then found in this order: progress bar, web view, card, layout.
   */
  @NonNull
  public static ScrollableWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = CardIds.progressBar;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = CardIds.webView;
      InnerScrollableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The card is a descendant found by ID, not the root. Because the search covers all
      // descendants, the card and layout can sit at any depth below the scroll view.
      id = CardIds.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = CardIds.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      return new ScrollableWebBinding((NestedScrollView) rootView, scrollView, progress, webView,
          card, layout);
    }
    // Only reached through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

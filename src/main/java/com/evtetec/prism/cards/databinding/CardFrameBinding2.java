/*
 * Wraps a FrameLayout whose one required child is a card layout, and exposes that child already
 * bound as a CardLayoutBinding, so one bind call covers both levels.
 */
package com.evtetec.prism.cards.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.CardIds;

public final class CardFrameBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CardLayoutBinding cardBinding;

  private CardFrameBinding2(@NonNull FrameLayout root, @NonNull CardLayoutBinding cardBinding) {
    this.root = root;
    this.cardBinding = cardBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardFrameBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = CardIds.cardLayout;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      // Binding the child at once means a view missing inside the card throws from
      // CardLayoutBinding.bind with that inner ID, before this frame binding is built.
      CardLayoutBinding binding_cardView = CardLayoutBinding.bind(cardView);

      return new CardFrameBinding2((FrameLayout) rootView, binding_cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

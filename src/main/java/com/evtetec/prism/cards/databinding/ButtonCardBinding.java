/*
 * Gives typed access to a card built from a MaterialCardView holding a title text view, two
 * Material buttons and a RecyclerView. The static bind method is the only way to make an instance:
 * it finds each child by an ID from CardIds, casts the root, and passes the results to the private
 * constructor.
 */
package com.evtetec.prism.cards.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.CardIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ButtonCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton secondaryButton;

  private ButtonCardBinding(@NonNull MaterialCardView root,
      @NonNull MaterialButton primaryButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull MaterialButton secondaryButton) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * Finds the children in a fixed order: primary button, recycler, title, secondary button. The
   * first lookup that returns null skips the rest, so a layout missing both buttons reports only
   * the primary one. The root must be a MaterialCardView, or the cast at the return throws
   * ClassCastException, and only once all four lookups have succeeded.
   */
  @NonNull
  public static ButtonCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = CardIds.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = CardIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The title view is found under CardIds.text, so the layout's title text view must carry
      // that ID.
      id = CardIds.text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = CardIds.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new ButtonCardBinding((MaterialCardView) rootView, primaryButton, recyclerView,
          titleText, secondaryButton);
    }
    // Only reached through a break, so id still holds the ID of the failed lookup; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

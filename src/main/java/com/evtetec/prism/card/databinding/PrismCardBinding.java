/*
 * Builds a ViewBinding for a ConstraintLayout card by finding four required children by id and
 * binding each to its own nested binding. bind looks them up in a fixed order inside a labeled
 * block. The first missing child breaks out with id still holding its value, and that value is
 * turned into a resource name for the NullPointerException message.
 */
package com.evtetec.prism.card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.card.PrismCardIds;

public final class PrismCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrismCardContentBinding headerBinding;

  @NonNull
  public final PrismCardContentBinding bodyBinding;

  @NonNull
  public final MaterialCardBinding cardBinding;

  @NonNull
  public final PrismCardContentBinding footerBinding;

  private PrismCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrismCardContentBinding headerBinding,
      @NonNull PrismCardContentBinding bodyBinding, @NonNull MaterialCardBinding cardBinding,
      @NonNull PrismCardContentBinding footerBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.bodyBinding = bodyBinding;
    this.cardBinding = cardBinding;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrismCardBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, after a break, it names exactly the view that
    // was not found.
    int id;
    missingId: {
      id = PrismCardIds.titleId;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Each child is bound as soon as it is found, so if a later child is missing, the bindings
      // already made are discarded.
      PrismCardContentBinding headerBinding_binding = PrismCardContentBinding.bind(headerBinding);

      id = PrismCardIds.subtitleId;
      View bodyBinding = ViewBindings.findChildViewById(rootView, id);
      if (bodyBinding == null) {
        break missingId;
      }
      PrismCardContentBinding bodyBinding_binding = PrismCardContentBinding.bind(bodyBinding);

      id = PrismCardIds.iconId;
      View cardBinding = ViewBindings.findChildViewById(rootView, id);
      if (cardBinding == null) {
        break missingId;
      }
      MaterialCardBinding cardBinding_binding = MaterialCardBinding.bind(cardBinding);

      id = PrismCardIds.actionId;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      PrismCardContentBinding footerBinding_binding = PrismCardContentBinding.bind(footerBinding);

      return new PrismCardBinding((ConstraintLayout) rootView, headerBinding_binding,
          bodyBinding_binding, cardBinding_binding, footerBinding_binding);
    }
    // Example: header and body are found but iconId is absent, so the break leaves id equal to
    // iconId and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the card grid layout. bind takes an existing ConstraintLayout root, finds four card views
 * and a footer view among its children, and wraps each in its own nested binding:
 * MaterialCardBinding for the cards and PrismCardContentBinding for the footer. There is no
 * inflate here, so the caller must supply a view that already holds these ids. The first missing
 * id stops the lookup and is reported in a NullPointerException.
 */
package com.evtetec.search.libsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.card.databinding.MaterialCardBinding;
import com.evtetec.prism.card.databinding.PrismCardContentBinding;
import com.evtetec.search.libsearch.R;

public final class CardGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardBinding firstCard;

  @NonNull
  public final MaterialCardBinding secondCard;

  @NonNull
  public final MaterialCardBinding thirdCard;

  @NonNull
  public final MaterialCardBinding fourthCard;

  @NonNull
  public final PrismCardContentBinding footerCard;

  private CardGridBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull MaterialCardBinding firstCard, @NonNull MaterialCardBinding secondCard,
      @NonNull MaterialCardBinding thirdCard, @NonNull MaterialCardBinding fourthCard,
      @NonNull PrismCardContentBinding footerCard) {
    this.rootView = rootView;
    this.container = container;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.footerCard = footerCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.firstCard;
      View firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }
      // The nested bind runs at once and may throw for a missing view inside the card before
      // secondCard is looked up.
      MaterialCardBinding binding_firstCard = MaterialCardBinding.bind(firstCard);

      id = R.id.secondCard;
      View secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }
      MaterialCardBinding binding_secondCard = MaterialCardBinding.bind(secondCard);

      id = R.id.thirdCard;
      View thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }
      MaterialCardBinding binding_thirdCard = MaterialCardBinding.bind(thirdCard);

      id = R.id.fourthCard;
      View fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }
      MaterialCardBinding binding_fourthCard = MaterialCardBinding.bind(fourthCard);

      id = R.id.footerCard;
      View footerCard = ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }
      // The footer uses a different binding type from the four cards, so its children are reached
      // through PrismCardContentBinding fields.
      PrismCardContentBinding binding_footerCard = PrismCardContentBinding.bind(footerCard);

      return new CardGridBinding((ConstraintLayout) rootView, container, binding_firstCard,
          binding_secondCard, binding_thirdCard, binding_fourthCard, binding_footerCard);
    }
    // id holds the last id assigned, which is the one whose lookup failed, since each step sets id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a view tree that has already been inflated, whose root is a ConstraintLayout, and holds
 * one PrismCardBinding for each of five child views found by id under that root. Only bind creates
 * instances. A caller passes in the root view and gets back either the binding or a
 * NullPointerException that names the first child id it could not find.
 */
package com.evtetec.search.libsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.card.databinding.PrismCardBinding;
import com.evtetec.search.libsearch.R;

/**
 * A {@link ViewBinding view binding} class.
 */
public final class CardGridBinding2 implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can return it; the five card views all sit beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrismCardBinding firstCard;

  @NonNull
  public final PrismCardBinding secondCard;

  @NonNull
  public final PrismCardBinding thirdCard;

  @NonNull
  public final PrismCardBinding fourthCard;

  @NonNull
  public final PrismCardBinding fifthCard;

  private CardGridBinding2(@NonNull ConstraintLayout rootView, @NonNull PrismCardBinding firstCard,
      @NonNull PrismCardBinding secondCard, @NonNull PrismCardBinding thirdCard,
      @NonNull PrismCardBinding fourthCard, @NonNull PrismCardBinding fifthCard) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order, first to fifth, so when several are absent the
   * exception names the earliest one in that order. Each found child is wrapped in its own
   * PrismCardBinding before the next lookup starts.
   */
  @NonNull
  public static CardGridBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.first_card;
      // A null result means no view under the root has this id.
      View firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }
      PrismCardBinding binding_firstCard = PrismCardBinding.bind(firstCard);

      id = R.id.second_card;
      View secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }
      PrismCardBinding binding_secondCard = PrismCardBinding.bind(secondCard);

      id = R.id.third_card;
      View thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }
      PrismCardBinding binding_thirdCard = PrismCardBinding.bind(thirdCard);

      id = R.id.fourth_card;
      View fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }
      PrismCardBinding binding_fourthCard = PrismCardBinding.bind(fourthCard);

      id = R.id.fifth_card;
      View fifthCard = ViewBindings.findChildViewById(rootView, id);
      if (fifthCard == null) {
        break missingId;
      }
      PrismCardBinding binding_fifthCard = PrismCardBinding.bind(fifthCard);

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after all five lookups have passed.
      return new CardGridBinding2((ConstraintLayout) rootView, binding_firstCard, binding_secondCard,
          binding_thirdCard, binding_fourthCard, binding_fifthCard);
    }
    // Reached only through a break, so id still holds the lookup that returned null. For example,
    // a missing third card reports the resource name of R.id.third_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

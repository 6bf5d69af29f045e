package com.evtetec.prism.cards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the header included in a guided card. It binds only its root.
 */
public final class CardHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CardHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CardHeaderBinding(rootView);
  }
}

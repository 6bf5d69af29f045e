package com.evtetec.prism.card.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for an included prism card content frame. It binds only its root, which must be a
 * FrameLayout.
 */
public final class PrismCardContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PrismCardContentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrismCardContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PrismCardContentBinding((FrameLayout) rootView);
  }
}

/*
 * Binds a layout whose root view is itself the entity container, so bind needs no child lookups.
 * The same FrameLayout fills both the root and extendedPlayerEntityLayout.
 */
package com.evtetec.abcnews.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.abcnews.core.R;

/**
 * View binding of the extended player's up-next entity layout: one container the layout fragment
 * is placed in.
 */
public final class ExtendedPlayerComposeEntityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout extendedPlayerEntityLayout;

  private ExtendedPlayerComposeEntityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout extendedPlayerEntityLayout) {
    this.rootView = rootView;
    this.extendedPlayerEntityLayout = extendedPlayerEntityLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendedPlayerComposeEntityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.extended_player_compose_entity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendedPlayerComposeEntityLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here by hand. There is no
    // missing-id path, so besides the cast below this is the only failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout fails with a ClassCastException on this cast.
    FrameLayout extendedPlayerEntityLayout = (FrameLayout) rootView;
    return new ExtendedPlayerComposeEntityLayoutBinding((FrameLayout) rootView, extendedPlayerEntityLayout);
  }
}

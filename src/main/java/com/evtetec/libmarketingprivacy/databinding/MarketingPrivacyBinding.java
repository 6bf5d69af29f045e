/*
 * Inflates the marketing_privacy layout and wraps its root, which must be a FrameLayout, as a
 * ViewBinding. Both inflate overloads end in bind, which only casts the root.
 */
package com.evtetec.libmarketingprivacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.libmarketingprivacy.R;

/**
 * View binding of the privacy preference centre screen: a frame that holds the loader until the
 * consent SDK shows its preference centre.
 */
public final class MarketingPrivacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MarketingPrivacyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout params are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind always receives the layout root
    // and not the parent. With attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.marketing_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingPrivacyBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here.
    return new MarketingPrivacyBinding((FrameLayout) rootView);
  }
}

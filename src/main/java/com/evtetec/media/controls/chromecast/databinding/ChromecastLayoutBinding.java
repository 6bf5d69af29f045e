/*
 * Wraps the root view of the Chromecast layout so callers reach it through getRoot. inflate builds
 * the view and then passes it to bind, which only checks for null and stores it.
 */
package com.evtetec.media.controls.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.media.controls.chromecast.ChromecastLayoutIds;

public final class ChromecastLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ChromecastLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromecastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, and the addView below does it instead, so
    // whether to attach is decided in this method rather than by the inflater.
    View root = inflater.inflate(ChromecastLayoutIds.chromecastLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromecastLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChromecastLayoutBinding(rootView);
  }
}

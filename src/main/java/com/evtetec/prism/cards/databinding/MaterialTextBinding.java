/*
 * Wraps a layout whose root is a single MaterialTextView, so root and textView hold the same
 * object and there are no child lookups.
 */
package com.evtetec.prism.cards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class MaterialTextBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView root;

  @NonNull
  public final MaterialTextView textView;

  private MaterialTextBinding(@NonNull MaterialTextView root, @NonNull MaterialTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException with the message "rootView" for null and ClassCastException if the
   * root is not a MaterialTextView; the same view is then passed for both fields.
   */
  @NonNull
  public static MaterialTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView materialTextView = (MaterialTextView) rootView;

    return new MaterialTextBinding((MaterialTextView) rootView, materialTextView);
  }
}

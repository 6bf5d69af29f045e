/*
 * Wraps a layout whose root is a single TextView, so root and textView hold the same object.
 */
package com.evtetec.prism.cards.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView textView;

  private TextBinding(@NonNull TextView root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException with the message "rootView" for null and ClassCastException for a
   * root that is not a TextView; no IDs are looked up.
   */
  @NonNull
  public static TextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new TextBinding((TextView) rootView, textView);
  }
}

/*
 * Wraps a layout whose root is itself an ExpandableTextView from
 * com.evtetec.widget.expandabletext. No child lookups are made, so root and expandableText are the
 * same object.
 */
package com.evtetec.prism.cards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ExpandableTextBinding implements ViewBinding {
  @NonNull
  private final com.evtetec.widget.expandabletext.ExpandableTextView root;

  @NonNull
  public final com.evtetec.widget.expandabletext.ExpandableTextView expandableText;

  private ExpandableTextBinding(@NonNull com.evtetec.widget.expandabletext.ExpandableTextView root,
      @NonNull com.evtetec.widget.expandabletext.ExpandableTextView expandableText) {
    this.root = root;
    this.expandableText = expandableText;
  }

  @Override
  @NonNull
  public com.evtetec.widget.expandabletext.ExpandableTextView getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException with the message "rootView" for a null argument, despite the
   * annotation. It throws ClassCastException if the root is any other view type. No IDs are
   * checked, so it cannot fail on missing children.
   */
  @NonNull
  public static ExpandableTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    com.evtetec.widget.expandabletext.ExpandableTextView expandableTextView =
        (com.evtetec.widget.expandabletext.ExpandableTextView) rootView;

    return new ExpandableTextBinding((com.evtetec.widget.expandabletext.ExpandableTextView) rootView, expandableTextView);
  }
}

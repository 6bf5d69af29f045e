/*
 * Builds or wraps the item_footer layout, a LinearLayout with a divider view and a
 * MaterialTextView, and exposes those two children as fields. inflate creates the view tree and
 * then hands it to bind. bind finds each child by id and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.evtetec.search.libsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.search.libsearch.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * A {@link ViewBinding view binding} class.
 */
public final class ItemFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView footerText;

  private ItemFooterBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.divider = divider;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Attaching happens before binding, so the root is already in the parent if bind then throws for
   * a missing child.
   */
  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout parameters; attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * divider is looked up before footerText, so when both are absent the error names divider.
   */
  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemFooterBinding((LinearLayout) rootView, divider, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

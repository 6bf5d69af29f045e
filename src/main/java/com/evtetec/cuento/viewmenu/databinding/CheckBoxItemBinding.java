/*
 * Binds an inflated LinearLayout row to its CheckBox and MaterialTextView children, so callers
 * reach them through typed final fields instead of repeated lookups. The constructor is private,
 * so bind is the only way to get an instance. It looks up each child by id in a fixed order and
 * either returns a complete binding or throws, naming the id it could not find.
 */
package com.evtetec.cuento.viewmenu.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.cuento.viewmenu.ViewIds;
import com.google.android.material.textview.MaterialTextView;

public final class CheckBoxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxView;

  @NonNull
  public final MaterialTextView textView;

  private CheckBoxItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxView,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.checkboxView = checkboxView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.checkboxViewId;
      CheckBox checkboxView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxView == null) {
        break missingId;
      }

      id = ViewIds.textViewId;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new CheckBoxItemBinding((LinearLayout) rootView, checkboxView, textView);
    }
    // Turns the numeric id left in id into its resource name for the message. For example, if the
    // checkbox is found but the text view is not, the name of ViewIds.textViewId is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

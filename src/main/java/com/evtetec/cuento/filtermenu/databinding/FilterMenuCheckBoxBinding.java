/*
 * Binds a check box row to typed fields: a ConstraintLayout root holding check_box and
 * check_box_label. bind looks up the two children in that order and throws NullPointerException
 * naming the first missing ID. The root itself fills both rootView and container, so the two
 * fields refer to one view.
 */
package com.evtetec.cuento.filtermenu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.cuento.filtermenu.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class FilterMenuCheckBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final ConstraintLayout container;

  private FilterMenuCheckBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull MaterialTextView label,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.label = label;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMenuCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here and leaves id set to the missing view, so the message
    // below can name it.
    missingId: {
      id = R.id.check_box;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // container is not looked up: the root is cast instead, which throws ClassCastException if
      // it is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FilterMenuCheckBoxBinding(container, checkBox, label, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

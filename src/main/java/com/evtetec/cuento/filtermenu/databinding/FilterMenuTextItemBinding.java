/*
 * Binds a text row of five MaterialTextViews and a divider under a ConstraintLayout root. bind
 * looks up title, subtitle, value, label, hint and divider in that order and throws
 * NullPointerException naming the first one absent. Three fields hold views whose IDs differ from
 * their names: filterDateStartSelection holds title, filterDateEndSelection holds value and
 * filterPublicationDateLabel holds label.
 */
package com.evtetec.cuento.filtermenu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.cuento.filtermenu.R;
import com.google.android.material.textview.MaterialTextView;

public final class FilterMenuTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the title view, which the constructor receives as its title argument.
   */
  @NonNull
  public final MaterialTextView filterDateStartSelection;

  @NonNull
  public final MaterialTextView subtitle;

  /**
   * Filled from the value view.
   */
  @NonNull
  public final MaterialTextView filterDateEndSelection;

  @NonNull
  public final MaterialTextView filterPublicationDateLabel;

  @NonNull
  public final MaterialTextView hint;

  @NonNull
  public final View divider;

  private FilterMenuTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView title, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView value, @NonNull MaterialTextView label,
      @NonNull MaterialTextView hint, @NonNull View divider) {
    this.rootView = rootView;
    this.filterDateStartSelection = title;
    this.subtitle = subtitle;
    this.filterDateEndSelection = value;
    this.filterPublicationDateLabel = label;
    this.hint = hint;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMenuTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out here and leaves id at that view's ID for the error
    // message.
    missingId: {
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.value;
      MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.hint;
      MaterialTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // divider is a plain View, so this lookup accepts any view type with that ID.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Unlike the list binding, this one has no container field, so the root is reachable only
      // through getRoot. The cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new FilterMenuTextItemBinding((ConstraintLayout) rootView, title, subtitle, value,
          label, hint, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a row of two labelled Spinners and a divider, under a ConstraintLayout root, to typed
 * fields. bind searches divider, start_label, start_spinner, end_label and end_spinner in that
 * order and throws NullPointerException naming the first one missing. The spinners go into
 * filterYearStartSelection and filterYearEndSelection. container is the root itself, not a
 * looked-up child.
 */
package com.evtetec.cuento.filtermenu.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.cuento.filtermenu.R;
import com.google.android.material.textview.MaterialTextView;

public final class FilterMenuSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView startLabel;

  @NonNull
  public final Spinner filterYearStartSelection;

  @NonNull
  public final MaterialTextView endLabel;

  @NonNull
  public final Spinner filterYearEndSelection;

  @NonNull
  public final ConstraintLayout container;

  private FilterMenuSpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull MaterialTextView startLabel, @NonNull Spinner startSpinner,
      @NonNull MaterialTextView endLabel, @NonNull Spinner endSpinner,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.divider = divider;
    this.startLabel = startLabel;
    this.filterYearStartSelection = startSpinner;
    this.endLabel = endLabel;
    this.filterYearEndSelection = endSpinner;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMenuSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to that view's ID.
    missingId: {
      id = R.id.divider;
      // divider is typed as a plain View, so a view of any kind with this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.start_label;
      MaterialTextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.start_spinner;
      Spinner startSpinner = ViewBindings.findChildViewById(rootView, id);
      if (startSpinner == null) {
        break missingId;
      }

      id = R.id.end_label;
      MaterialTextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      id = R.id.end_spinner;
      Spinner endSpinner = ViewBindings.findChildViewById(rootView, id);
      if (endSpinner == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other type, because
      // this binding's root and container are the same view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FilterMenuSpinnerBinding((ConstraintLayout) rootView, divider, startLabel,
          startSpinner, endLabel, endSpinner, container);
    }
    // Reports the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

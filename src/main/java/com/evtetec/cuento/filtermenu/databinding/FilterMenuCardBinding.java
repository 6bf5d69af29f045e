/*
 * Binds the views of the filter_menu_card layout, which has a MaterialCardView root, to typed
 * fields. inflate builds the view tree and hands it to bind, which looks up seven child IDs in a
 * fixed order and builds the binding only when all of them are found. The first absent ID stops
 * the lookup and becomes a NullPointerException that names that resource. Some field names do not
 * match their IDs: monthPicker holds start_picker and dayPicker holds end_picker.
 */
package com.evtetec.cuento.filtermenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.cuento.filtermenu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FilterMenuCardBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot, which returns the same card on every
   * call.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final NumberPicker yearPicker;

  private FilterMenuCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
      @NonNull ConstraintLayout layout, @NonNull NumberPicker startPicker,
      @NonNull MaterialTextView titleText, @NonNull NumberPicker endPicker,
      @NonNull MaterialButton resetButton, @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.monthPicker = startPicker;
    this.titleText = titleText;
    this.dayPicker = endPicker;
    this.resetButton = resetButton;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMenuCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view. Attaching
    // happens explicitly on the next lines, and only when asked.
    View root = inflater.inflate(R.layout.filter_menu_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMenuCardBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below and skips the
    // constructor.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.start_picker;
      NumberPicker startPicker = ViewBindings.findChildViewById(rootView, id);
      if (startPicker == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.end_picker;
      NumberPicker endPicker = ViewBindings.findChildViewById(rootView, id);
      if (endPicker == null) {
        break missingId;
      }

      id = R.id.reset_button;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.year_picker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a MaterialCardView.
      return new FilterMenuCardBinding((MaterialCardView) rootView, button, layout, startPicker,
          titleText, endPicker, resetButton, yearPicker);
    }
    // getResourceName turns the int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

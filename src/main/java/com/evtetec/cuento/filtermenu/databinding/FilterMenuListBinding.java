/*
 * Binds the filter_menu_list layout, which has a MaterialCardView root, to typed fields for its
 * buttons, texts, barrier and RecyclerView. inflate creates the tree and passes it to bind, which
 * searches nine child IDs in a fixed order and builds the binding only after all are found. The
 * first ID not found ends the search with a NullPointerException that names it. Several fields
 * hold views whose IDs differ from their names, so check bind before renaming anything.
 */
package com.evtetec.cuento.filtermenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.cuento.filtermenu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FilterMenuListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Holds the list_button view.
   */
  @NonNull
  public final MaterialButton applyFiltersButton;

  /**
   * Holds the list_icon view, which is an ImageView, not a button type.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Holds the count_text view, which the constructor receives as countText.
   */
  @NonNull
  public final MaterialTextView reset;

  private FilterMenuListBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton button, @NonNull ImageView icon, @NonNull ImageButton closeButton,
      @NonNull View separator, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView countText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.applyFiltersButton = button;
    this.backButton = icon;
    this.closeButton = closeButton;
    this.separator = separator;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.reset = countText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view. The explicit
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.filter_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMenuListBinding bind(@NonNull View rootView) {
    // id records the ID being searched for, so the error path can name whichever view was absent.
    int id;
    // Each null result breaks out of this block, so the constructor below runs only when all nine
    // views exist.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.list_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.list_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Here container is a child found by ID, unlike the check box, icon item and spinner
      // bindings, where container is the root itself.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if this layout's root is not a MaterialCardView.
      return new FilterMenuListBinding((MaterialCardView) rootView, barrier, button, icon,
          closeButton, separator, container, recyclerView, titleText, countText);
    }
    // getResourceName converts the failing int ID into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds or wraps the item_section layout and exposes two divider views, two LinearLayout
 * containers and a title MaterialTextView. inflate creates the view tree and then calls bind. bind
 * resolves the children by id in field order and throws a NullPointerException naming the first id
 * that is missing. One container is the root view itself rather than a child.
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
public final class ItemSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * Holds the same object that getRoot returns, so anything added to it goes straight into the
   * root.
   */
  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final MaterialTextView titleText;

  private ItemSectionBinding(@NonNull LinearLayout rootView, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true calls addView on parent, so a null parent is only allowed when
   * attachToParent is false.
   */
  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; attaching is done separately above the
    // bind call.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks firstDivider, secondDivider, rightContainer and titleText in that order. The left
   * container needs no lookup, so it can never be the id named in the exception.
   */
  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // The root itself serves as the left container.
      LinearLayout leftContainer = (LinearLayout) rootView;

      // The lookup is generic, so a view with this id that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast twice, once for the root field and once earlier for leftContainer, and
      // both casts need a LinearLayout root.
      return new ItemSectionBinding((LinearLayout) rootView, firstDivider, secondDivider,
          leftContainer, rightContainer, titleText);
    }
    // id holds the last lookup attempted, which is always the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

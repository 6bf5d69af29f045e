/*
 * Inflates or wraps the tab item layout and exposes its three image views and text label as typed
 * fields. inflate creates the tree and passes its root to bind. bind checks each child id in turn
 * and throws if one is absent, so every instance holds all four views.
 */
package com.evtetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.activity.Ids;
import com.evtetec.activity.LayoutIds;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final TextView label;

  /**
   * Parameters run imageOne, imageTwo, imageThree, label, while the fields list imageThree before
   * imageTwo; callers must follow the parameter order.
   */
  private TabItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes inflate return the item root itself, which bind needs;
    // adding it to parent afterwards requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.layoutItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so when a check breaks out the exception names that first
    // missing view; checking stops at the first failure.
    int id;
    missingId: {
      id = Ids.imageOne;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = Ids.imageTwo;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = Ids.imageThree;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = Ids.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new TabItemBinding((ConstraintLayout) rootView, imageOne, imageTwo, imageThree,
          label);
    }
    // getResourceName turns the int id into its resource name for the message, and it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

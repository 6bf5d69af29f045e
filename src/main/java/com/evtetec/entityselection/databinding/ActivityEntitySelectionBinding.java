/*
 * Binds the activity_entity_selection layout. inflate creates the layout, optionally adds it to a
 * parent and passes the root to bind, which looks up six views by id in turn inside a labelled
 * block. The first missing view breaks out of the block with id still set to its id, and the code
 * after the block names that id in a NullPointerException. If every lookup succeeds, the block
 * returns an instance instead. The footer is found as a plain View and passed to
 * EntitySelectionFooterBinding.bind, which builds the nested binding.
 */
package com.evtetec.entityselection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.abcnews.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of the entity selection screen: titles, entity list, error view with its back
 * button, loading spinner and the footer of continue and skip buttons.
 */
public final class ActivityEntitySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a public alias of the root, set from the same cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView entitySelectionTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView entitiesRecycler;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final CircularProgressIndicator loadingSpinner;

  /**
   * This is a nested binding for the footer, built from the view with id entity_selection_footer.
   */
  @NonNull
  public final EntitySelectionFooterBinding footerBinding;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ActivityEntitySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView entitySelectionTitle,
      @NonNull TextView titleText, @NonNull RecyclerView entitiesRecycler,
      @NonNull FrameLayout errorContainer, @NonNull CircularProgressIndicator loadingSpinner,
      @NonNull EntitySelectionFooterBinding footerBinding) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.entitySelectionTitle = entitySelectionTitle;
    this.titleText = titleText;
    this.entitiesRecycler = entitiesRecycler;
    this.errorContainer = errorContainer;
    this.loadingSpinner = loadingSpinner;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is not attached here; parent still supplies its layout
    // params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_entity_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntitySelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it with a
    // break, with no flag and no nested ifs.
    missingId: {
      id = R.id.entity_selection_toolbar_title;
      TextView entitySelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (entitySelectionTitle == null) {
        break missingId;
      }

      id = R.id.entity_selection_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.entity_selection_recycler_view;
      RecyclerView entitiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (entitiesRecycler == null) {
        break missingId;
      }

      id = R.id.entity_selection_error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.entity_selection_progress;
      CircularProgressIndicator loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.entity_selection_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is bound separately, so its inner views are checked by
      // EntitySelectionFooterBinding.bind, not in this method.
      EntitySelectionFooterBinding footerBinding = EntitySelectionFooterBinding.bind(footer);

      // The root is cast only after all lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here. The same object fills both rootView and rootLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new ActivityEntitySelectionBinding(rootLayout, rootLayout, entitySelectionTitle,
          titleText, entitiesRecycler, errorContainer, loadingSpinner, footerBinding);
    }
    // This point is reached only through a break, so id holds the lookup that failed; for example,
    // a missing list reports entity_selection_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the layout inflated from EntitySelectionLayoutIds.layoutId.
 * inflate() inflates that layout and hands the root to bind(). bind() looks up each required child
 * by its EntitySelectionIds entry, binds the footer through EntitySelectionFooterBinding, and
 * builds the holder only when every lookup succeeds. The first missing view stops the search and
 * is reported by resource name in a NullPointerException. The root must be a ConstraintLayout,
 * because it is cast to one and also exposed as innerLayout.
 */
package com.evtetec.entityselection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.entityselection.EntitySelectionIds;
import com.evtetec.entityselection.EntitySelectionLayoutIds;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class EntitySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EntitySelectionFooterBinding footerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final View dividerView;

  private EntitySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EntitySelectionFooterBinding footerBinding, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull ConstraintLayout contentLayout,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ConstraintLayout innerLayout, @NonNull View dividerView) {
    this.rootView = rootView;
    this.footerBinding = footerBinding;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.progressIndicator = progressIndicator;
    this.innerLayout = innerLayout;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it
    // without adding the view. The add happens next, only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(EntitySelectionLayoutIds.layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntitySelectionBinding bind(@NonNull View rootView) {
    // id always holds the identifier of the lookup in progress, so after a break it names the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below. Reaching the
    // return means every required view was found.
    missingId: {
      id = EntitySelectionIds.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is bound before the other lookups. A footer lacking one of its own required
      // views therefore throws from EntitySelectionFooterBinding.bind with that inner ID.
      EntitySelectionFooterBinding footerBinding = EntitySelectionFooterBinding.bind(footer);

      id = EntitySelectionIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = EntitySelectionIds.title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = EntitySelectionIds.subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = EntitySelectionIds.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = EntitySelectionIds.progress;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // No lookup is needed, because innerLayout is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = EntitySelectionIds.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new EntitySelectionBinding((ConstraintLayout) rootView, footerBinding, recyclerView,
          titleText, subtitleText, contentLayout, progressIndicator, innerLayout, dividerView);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root must be a CoordinatorLayout to nine public fields, among them two
 * TextViews, a divider, two ConstraintLayouts, an icon, a RecyclerView and a Space. bind looks the
 * children up in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. getRoot and the coordinatorLayout field both return the root itself, so callers reach the
 * same object through either one.
 */
package com.evtetec.media.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.VideoViewIds;

public final class VideoListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final TextView headerSubtitleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Same object as rootView; bind fills both from a cast of the root, so no child lookup is done
   * for this field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Space bottomSpace;

  private VideoListBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView headerTitleText,
      @NonNull TextView headerSubtitleText, @NonNull View dividerView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconView,
      @NonNull ConstraintLayout footerLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView itemList, @NonNull Space bottomSpace) {
    this.rootView = rootView;
    this.headerTitleText = headerTitleText;
    this.headerSubtitleText = headerSubtitleText;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.footerLayout = footerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.itemList = itemList;
    this.bottomSpace = bottomSpace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = VideoViewIds.headerTitleTextId;
      // The lookup result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of being reported as missing.
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = VideoViewIds.headerSubtitleTextId;
      TextView headerSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitleText == null) {
        break missingId;
      }

      id = VideoViewIds.dividerViewId;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = VideoViewIds.contentLayoutId;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = VideoViewIds.iconViewId;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = VideoViewIds.footerLayoutId;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast sits between the footerLayout and itemList lookups. A root that is not a
      // CoordinatorLayout passes the first six checks when those children exist, then throws
      // ClassCastException here, before itemList and bottomSpace are examined.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = VideoViewIds.itemListId;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = VideoViewIds.bottomSpaceId;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      return new VideoListBinding((CoordinatorLayout) rootView, headerTitleText, headerSubtitleText,
          dividerView, contentLayout, iconView, footerLayout, coordinatorLayout, itemList,
          bottomSpace);
    }
    // Example: with every child present except bottomSpace, id last holds bottomSpaceId, so the
    // message names that resource. getResourceName itself throws Resources.NotFoundException if id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

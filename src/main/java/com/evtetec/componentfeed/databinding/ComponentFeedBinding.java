/*
 * Gives typed access to the views of a feed layout whose root is a CoordinatorLayout. Instances
 * come only from bind, which looks up each required child by resource ID and throws as soon as one
 * is absent. getRoot returns the view passed to bind, and the public coordinatorLayout field holds
 * that same object.
 */
package com.evtetec.componentfeed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.componentfeed.ComponentFeedResources;
import com.evtetec.ui.widgets.animation.AnimatedImageView;

public final class ComponentFeedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView overflowRecyclerView;

  @NonNull
  public final AnimatedImageView progressBarImageView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Parameter names differ from the fields they fill: feedList goes to overflowRecyclerView and
   * animationView goes to progressBarImageView.
   */
  private ComponentFeedBinding(@NonNull CoordinatorLayout rootView, @NonNull View headerView,
      @NonNull TextView titleView, @NonNull RecyclerView feedList,
      @NonNull AnimatedImageView animationView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.titleView = titleView;
    this.overflowRecyclerView = feedList;
    this.progressBarImageView = animationView;
    this.coordinatorLayout = coordinatorLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id holding the ID that was not
    // found. For example, if the header and title are found but the list is not, id equals
    // ComponentFeedResources.feedList.
    missingId: {
      id = ComponentFeedResources.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ComponentFeedResources.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ComponentFeedResources.feedList;
      RecyclerView feedList = ViewBindings.findChildViewById(rootView, id);
      if (feedList == null) {
        break missingId;
      }

      id = ComponentFeedResources.animationView;
      AnimatedImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ComponentFeedResources.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ComponentFeedBinding((CoordinatorLayout) rootView, headerView, titleView, feedList,
          animationView, coordinatorLayout, imageView);
    }
    // getResourceName turns the missing numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the home layout and holds typed references to its bottom navigation bar, view
 * pager and floating button. inflate builds the view tree and hands its root to bind. bind looks
 * up each required child by id and fails at once if one is absent, so a HomeBinding exists only
 * with all three views present.
 */
package com.evtetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.activity.Ids;
import com.evtetec.activity.LayoutIds;
import com.evtetec.activity.home.view.HomeViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final HomeViewPager viewPager;

  /**
   * The argument order differs from the field order here, because the pager comes before the
   * button.
   */
  private HomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull HomeViewPager viewPager,
      @NonNull FloatingActionButton floatingButton) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
    this.floatingButton = floatingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent; the
    // root is then added by hand when asked, so parent must be non-null in that case.
    View root = inflater.inflate(LayoutIds.layoutHome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so after a break it names the first missing view;
    // lookups run navigation, then pager, then button.
    int id;
    missingId: {
      id = Ids.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = Ids.viewPager;
      HomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = Ids.floatingButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new HomeBinding((ConstraintLayout) rootView, bottomNavigation, viewPager,
          floatingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the browse_landing layout so callers need no findViewById
 * of their own. inflate creates the layout and hands it to bind. bind looks up each required child
 * by id in a fixed order and wraps the included card grid in its own CardGridBinding2. It fails
 * with a NullPointerException naming the first id it cannot find. The root is a CoordinatorLayout
 * and is exposed both through getRoot and as coordinatorRoot; references are fixed at bind time.
 */
package com.evtetec.search.libsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.v2.widget.PinwheelCustomViewV2;
import com.evtetec.search.libsearch.R;
import com.evtetec.ui.widgets.toolbar.ScrimListenableCollapsingToolbarLayout;
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances exist only through bind, since the constructor is private, and every field is set once
 * and never null.
 */
public final class BrowseLandingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ScrimListenableCollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed only as View, so any widget class is accepted for header_view.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final PinwheelCustomViewV2 pinwheelView;

  /**
   * A nested binding for the included card grid rather than a plain view; its own children are
   * reached through it.
   */
  @NonNull
  public final CardGridBinding2 includedLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the private rootView, exposed as a public field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The only field declared as a plain TextView, so bind accepts any TextView subclass for
   * message_text.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialTextView emptyText;

  private BrowseLandingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Barrier barrierTop, @NonNull Barrier barrierBottom,
      @NonNull ScrimListenableCollapsingToolbarLayout collapsingToolbar,
      @NonNull View headerView, @NonNull ErrorView errorView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull PinwheelCustomViewV2 pinwheelView,
      @NonNull CardGridBinding2 includedLayout, @NonNull AppCompatImageView imageView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull MaterialTextView footerText,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView messageText, @NonNull MaterialTextView emptyText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.collapsingToolbar = collapsingToolbar;
    this.headerView = headerView;
    this.errorView = errorView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pinwheelView = pinwheelView;
    this.includedLayout = includedLayout;
    this.imageView = imageView;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.coordinatorRoot = coordinatorRoot;
    this.footerText = footerText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.messageText = messageText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout held in coordinatorRoot.
    return rootView;
  }

  @NonNull
  public static BrowseLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand, so parent must be non-null
    // whenever attachToParent is true or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.browse_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static BrowseLandingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so when a lookup fails and breaks out of this
    // block, id still holds the failing id. For example, if header_view is absent, the four
    // earlier lookups succeed and id is R.id.header_view at the break. The message then names that
    // id, and later views are never checked.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      ScrimListenableCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.pinwheelView;
      PinwheelCustomViewV2 pinwheelView = ViewBindings.findChildViewById(rootView, id);
      if (pinwheelView == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // CardGridBinding2.bind runs immediately, so a view missing inside the included layout
      // throws from there before imageView and the later ids are checked.
      CardGridBinding2 binding_includedLayout = CardGridBinding2.bind(includedLayout);

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, which throws ClassCastException rather than the
      // missing-view exception if the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded, so all constructor arguments are non-null.
      return new BrowseLandingBinding((CoordinatorLayout) rootView, appBar, barrierTop,
          barrierBottom, collapsingToolbar, headerView, errorView, titleText, subtitleText,
          pinwheelView, binding_includedLayout, imageView, progressIndicator, recyclerView,
          coordinatorRoot, footerText, tabLayout, toolbar, messageText, emptyText);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning a partial binding means callers never see missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

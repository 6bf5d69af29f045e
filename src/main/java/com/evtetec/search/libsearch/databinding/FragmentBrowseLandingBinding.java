/*
 * Binds the browse landing screen's views into final fields, including the included card grid
 * wrapped as its own CardGridBinding. inflate produces the tree and calls bind, which finds each
 * child by id in field order. bind stops at the first absent child and throws an exception naming
 * it. When all children are present, the private constructor stores them, and getRoot returns the
 * LinearLayout root.
 */
package com.evtetec.search.libsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.search.libsearch.R;
import com.evtetec.widget.error.ErrorView;

/**
 * View binding for R.layout.fragment_browse_landing. Every view is required.
 */
public final class FragmentBrowseLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the plain AppCompat Toolbar class, unlike the Material toolbars in the search bindings.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView browseLandingRecyclerView;

  /**
   * The included loading grid, shown while the list is empty.
   */
  @NonNull
  public final CardGridBinding componentBinding;

  @NonNull
  public final ErrorView browseErrorView;

  /**
   * Stays a ViewStub until something inflates it; after that the stub is no longer in the
   * hierarchy, though this field still refers to it.
   */
  @NonNull
  public final ViewStub castMiniControllerViewStub;

  /**
   * Called only from bind, once all eight lookups have succeeded.
   */
  private FragmentBrowseLandingBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull SearchView searchView, @NonNull FrameLayout contentLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView browseLandingRecyclerView,
      @NonNull CardGridBinding componentBinding, @NonNull ErrorView browseErrorView,
      @NonNull ViewStub castMiniControllerViewStub) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
    this.browseLandingRecyclerView = browseLandingRecyclerView;
    this.componentBinding = componentBinding;
    this.browseErrorView = browseErrorView;
    this.castMiniControllerViewStub = castMiniControllerViewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached, so parent supplies layout params only; attachToParent
    // set to true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_browse_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. Each id is searched among its children, and the id variable
   * tracks which lookup a failure refers to.
   */
  @NonNull
  public static FragmentBrowseLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.browseLandingRecyclerView;
      RecyclerView browseLandingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (browseLandingRecyclerView == null) {
        break missingId;
      }

      // Found as a plain View, then wrapped by CardGridBinding before the remaining ids are
      // checked.
      id = R.id.componentBinding;
      View componentBinding = ViewBindings.findChildViewById(rootView, id);
      if (componentBinding == null) {
        break missingId;
      }
      // Any exception from CardGridBinding.bind comes before the checks of browseErrorView and the
      // stub.
      CardGridBinding binding_componentBinding = CardGridBinding.bind(componentBinding);

      id = R.id.browseErrorView;
      ErrorView browseErrorView = ViewBindings.findChildViewById(rootView, id);
      if (browseErrorView == null) {
        break missingId;
      }

      id = R.id.castMiniControllerViewStub;
      ViewStub castMiniControllerViewStub = ViewBindings.findChildViewById(rootView, id);
      if (castMiniControllerViewStub == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all views are found, so an absent id is reported
      // ahead of a wrong root type.
      return new FragmentBrowseLandingBinding((LinearLayout) rootView, toolbar, searchView,
          contentLayout, swipeRefresh, browseLandingRecyclerView, binding_componentBinding,
          browseErrorView, castMiniControllerViewStub);
    }
    // This local shares its name with the block label; Java keeps labels in a separate namespace,
    // so the two do not clash. getResourceName gives the id's package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

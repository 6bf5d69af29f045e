/*
 * Builds or wraps the search_layout view tree, whose root is a ConstraintLayout, and exposes ten
 * of its descendants as fields. Those descendants include an app bar, a toolbar, a search view, a
 * list with swipe refresh, an error view, an empty-state stub and a nested CardGridBinding header.
 * inflate creates the tree and calls bind. bind finds each child by id in a fixed order and throws
 * a NullPointerException naming the first id that is absent.
 */
package com.evtetec.search.libsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.search.libsearch.R;
import com.evtetec.ui.widgets.SearchView;
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * A {@link ViewBinding view binding} class.
 */
public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A binding object rather than a view; it is built in bind by passing the view with id
   * headerBinding to CardGridBinding.bind.
   */
  @NonNull
  public final CardGridBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Refers to the stub itself. Once the stub is inflated, Android removes it from the hierarchy
   * and puts the inflated view in its place, so this field then points at a detached view.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private SearchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ErrorView errorView, @NonNull ConstraintLayout contentLayout,
      @NonNull CardGridBinding headerBinding, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ViewStub emptyStub, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorView = errorView;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.emptyStub = emptyStub;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up, in order, the app bar, error view, content layout, header, recycler view,
   * coordinator layout, toolbar, empty stub, search view and swipe refresh. A missing view ends
   * the block at once, so the views after it are never searched.
   */
  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      // The header is found as a plain View because the fields expose it only through its own
      // binding.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header binding is built right away. If the header's own children are missing,
      // CardGridBinding.bind reports that before any later view here is checked.
      CardGridBinding binding_headerBinding = CardGridBinding.bind(headerBinding);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.emptyStub;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The id resource is named swipe_refresh, unlike the camel-case field, so renaming the
      // layout id has to follow the underscore form.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after every
      // lookup has passed.
      return new SearchLayoutBinding((ConstraintLayout) rootView, appBar, errorView, contentLayout,
          binding_headerBinding, recyclerView, coordinatorLayout, toolbar, emptyStub, searchView,
          swipeRefresh);
    }
    // For example, if only the toolbar is absent, the eight lookups before it succeed and the
    // message names R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the search_landing layout. inflate creates the layout with a
 * ConstraintLayout root and passes it to bind. bind checks each required id in declaration order
 * and binds the included card grid as a CardGridBinding2 and the card content as a
 * PrismCardContentBinding. It throws a NullPointerException naming the first id not found. The
 * title, progress, recycler, toolbar and tab ids carry a search_ prefix, unlike the like-named
 * views bound by BrowseLandingBinding.
 */
package com.evtetec.search.libsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.card.databinding.PrismCardContentBinding;
import com.evtetec.search.libsearch.R;
import com.evtetec.ui.widgets.SearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SearchLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A reference to the ViewStub itself; once the stub is inflated it leaves the hierarchy, so this
   * field no longer points at a view on screen.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Bound from search_included_layout, not includedLayout as in BrowseLandingBinding.
   */
  @NonNull
  public final CardGridBinding2 includedLayout;

  @NonNull
  public final PrismCardContentBinding cardBinding;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  private SearchLandingBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ViewStub stubView, @NonNull ConstraintLayout contentContainer,
      @NonNull CardGridBinding2 includedLayout, @NonNull PrismCardContentBinding cardBinding,
      @NonNull MaterialTextView titleText, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar,
      @NonNull SearchView searchView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.stubView = stubView;
    this.contentContainer = contentContainer;
    this.includedLayout = includedLayout;
    this.cardBinding = cardBinding;
    this.titleText = titleText;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that inflate created or the view given to bind.
    return rootView;
  }

  @NonNull
  public static SearchLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added by hand, so a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.search_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLandingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that, on a break, it holds the id that was missing. For
    // example, if searchView is absent, the nine lookups before it pass and the error names
    // R.id.searchView.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.stub_view;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.search_included_layout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a view missing inside the included grid throws from
      // CardGridBinding2 before card_binding is checked.
      CardGridBinding2 binding_includedLayout = CardGridBinding2.bind(includedLayout);

      id = R.id.card_binding;
      View cardBinding = ViewBindings.findChildViewById(rootView, id);
      if (cardBinding == null) {
        break missingId;
      }
      // Same pattern for the card content: the nested binding may throw for its own missing
      // children.
      PrismCardContentBinding binding_cardBinding = PrismCardContentBinding.bind(cardBinding);

      id = R.id.search_title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.search_progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // passes every check and then fails with ClassCastException.
      return new SearchLandingBinding((ConstraintLayout) rootView, appBar, stubView,
          contentContainer, binding_includedLayout, binding_cardBinding, titleText, progressIndicator,
          recyclerView, toolbar, searchView, tabLayout);
    }
    // Resolves the failing id to its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

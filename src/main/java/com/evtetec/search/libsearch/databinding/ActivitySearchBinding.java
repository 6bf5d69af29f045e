/*
 * Binds the views of the search screen layout into final, non-null fields. inflate builds the tree
 * and passes its root to bind, which finds each required child by id in field order. The first id
 * not found ends the lookups and throws an exception naming that id. When all views are found, the
 * private constructor builds the instance, which keeps the same views for its lifetime.
 */
package com.evtetec.search.libsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetec.search.libsearch.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the search screen: the search field in the toolbar, the result tabs, the results
 * list with its loading, error and paging indicators, and the stub of the cast mini controller.
 */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RecyclerView searchRecyclerView;

    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    public final TextView searchErrorView;

    @NonNull
    public final CircularProgressIndicator searchPagingProgressBar;

    /**
     * Held as the ViewStub itself; the cast mini controller exists only once something inflates
     * the stub, after which the stub leaves the hierarchy.
     */
    @NonNull
    public final ViewStub castMiniControllerViewStub;

    /**
     * Only bind calls this, and only once all eight views have been found.
     */
    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull SearchView searchView, @NonNull TabLayout tabLayout, @NonNull RecyclerView searchRecyclerView, @NonNull FrameLayout loadingLayout, @NonNull TextView searchErrorView, @NonNull CircularProgressIndicator searchPagingProgressBar, @NonNull ViewStub castMiniControllerViewStub) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.searchRecyclerView = searchRecyclerView;
        this.loadingLayout = loadingLayout;
        this.searchErrorView = searchErrorView;
        this.searchPagingProgressBar = searchPagingProgressBar;
        this.castMiniControllerViewStub = castMiniControllerViewStub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is search_activity, whose name differs from this class's name. It is inflated
        // against parent but not attached, so here parent only supplies layout params.
        View root = inflater.inflate(R.layout.search_activity, parent, false);
        // attachToParent set to true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout that holds all eight ids. The ids are checked in field
     * order, and the first one not found is reported.
     */
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Records the id of the lookup in progress so that the exception after the block can name
        // it.
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.searchView;
            // This is the AppCompat SearchView; a layout that uses a different SearchView class
            // fails the typed assignment with ClassCastException.
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.searchRecyclerView;
            RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (searchRecyclerView == null) {
                break missingId;
            }
            id = R.id.loadingLayout;
            FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            id = R.id.searchErrorView;
            TextView searchErrorView = ViewBindings.findChildViewById(rootView, id);
            if (searchErrorView == null) {
                break missingId;
            }
            id = R.id.searchPagingProgressBar;
            CircularProgressIndicator searchPagingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (searchPagingProgressBar == null) {
                break missingId;
            }
            id = R.id.castMiniControllerViewStub;
            ViewStub castMiniControllerViewStub = ViewBindings.findChildViewById(rootView, id);
            if (castMiniControllerViewStub == null) {
                break missingId;
            }
            // The cast to LinearLayout comes only after every lookup succeeds, so an absent view
            // is reported before a wrong root type.
            return new ActivitySearchBinding((LinearLayout) rootView, toolbar, searchView, tabLayout, searchRecyclerView, loadingLayout, searchErrorView, searchPagingProgressBar, castMiniControllerViewStub);
        }
        // getResourceName expands the numeric id into its package, type and entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

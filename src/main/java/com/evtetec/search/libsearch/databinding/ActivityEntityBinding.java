/*
 * Binds the views of the entity search screen layout into one object of final, non-null fields.
 * inflate turns the layout into a view tree and hands its root to bind. bind looks up each
 * required child by id in a fixed order, wraps the included card grid with CardGridBinding, and
 * only then calls the private constructor. Any lookup that finds nothing stops binding at once and
 * throws, so a returned instance has every field set and keeps the same views for its lifetime.
 */
package com.evtetec.search.libsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetec.pinwheel.v2.widget.PinwheelCustomViewV2;
import com.evtetec.search.libsearch.R;
import com.evtetec.ui.widgets.toolbar.ScrimListenableCollapsingToolbarLayout;
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the search entity screen (R.layout.activity_entity): the collapsing header with
 * the lead card and title, the filter tabs, the sort and filter texts, and the result list with its
 * loading, error and paging indicators.
 */
public final class ActivityEntityBinding implements ViewBinding {
    /**
     * Root of the inflated tree; kept private and handed out by getRoot with its CoordinatorLayout
     * type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ScrimListenableCollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final PinwheelCustomViewV2 pinwheelView;

    /**
     * Typed as a plain View, so only View members such as visibility are available without a cast.
     */
    @NonNull
    public final View entityLoadingHero;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView entityToolBarTitle;

    @NonNull
    public final TabLayout entityTabLayout;

    @NonNull
    public final TextView entitySortText;

    @NonNull
    public final View entityDivider;

    @NonNull
    public final TextView entityFilterText;

    @NonNull
    public final TextView sortLabel;

    @NonNull
    public final RecyclerView entityRecyclerView;

    /**
     * Holds a nested binding rather than a view: the included layout's root is wrapped by
     * CardGridBinding, and that layout's own views are reached through this field.
     */
    @NonNull
    public final CardGridBinding includedLayout;

    @NonNull
    public final ErrorView entityErrorView;

    @NonNull
    public final TextView entityFilterSortErrorView;

    @NonNull
    public final CircularProgressIndicator entityPagingProgressBar;

    /**
     * Only bind calls this, and only after every view has been found, so no field is ever assigned
     * null.
     */
    private ActivityEntityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ScrimListenableCollapsingToolbarLayout collapsingToolbar,
            @NonNull PinwheelCustomViewV2 pinwheelView, @NonNull View entityLoadingHero,
            @NonNull MaterialToolbar toolbar, @NonNull TextView entityToolBarTitle,
            @NonNull TabLayout entityTabLayout, @NonNull TextView entitySortText,
            @NonNull View entityDivider, @NonNull TextView entityFilterText,
            @NonNull TextView sortLabel, @NonNull RecyclerView entityRecyclerView,
            @NonNull CardGridBinding includedLayout, @NonNull ErrorView entityErrorView,
            @NonNull TextView entityFilterSortErrorView,
            @NonNull CircularProgressIndicator entityPagingProgressBar) {
        this.rootView = rootView;
        this.collapsingToolbar = collapsingToolbar;
        this.pinwheelView = pinwheelView;
        this.entityLoadingHero = entityLoadingHero;
        this.toolbar = toolbar;
        this.entityToolBarTitle = entityToolBarTitle;
        this.entityTabLayout = entityTabLayout;
        this.entitySortText = entitySortText;
        this.entityDivider = entityDivider;
        this.entityFilterText = entityFilterText;
        this.sortLabel = sortLabel;
        this.entityRecyclerView = entityRecyclerView;
        this.includedLayout = includedLayout;
        this.entityErrorView = entityErrorView;
        this.entityFilterSortErrorView = entityFilterSortErrorView;
        this.entityPagingProgressBar = entityPagingProgressBar;
    }

    /**
     * Returns the same CoordinatorLayout that bind received, narrowing the return type declared by
     * ViewBinding.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEntityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view yet.
        View root = inflater.inflate(R.layout.activity_entity, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a view is absent the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * rootView must be a CoordinatorLayout, or the final cast fails with ClassCastException. Its
     * children are resolved by id in field order, and the first one not found causes a throw.
     */
    @NonNull
    public static ActivityEntityBinding bind(@NonNull View rootView) {
        // Holds the id last looked up, so when a lookup fails and control leaves the labeled
        // block, the exception names exactly that view.
        int id;
        // Each break leaves this block and falls through to the throw below; the return inside the
        // block is the only way out on success.
        missingId: {
            id = R.id.collapsingToolbar;
            // findChildViewById returns null when no child has the id; a view of another class
            // fails with ClassCastException at this typed assignment.
            ScrimListenableCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.pinwheelView;
            PinwheelCustomViewV2 pinwheelView = ViewBindings.findChildViewById(rootView, id);
            if (pinwheelView == null) {
                break missingId;
            }
            id = R.id.entityLoadingHero;
            View entityLoadingHero = ViewBindings.findChildViewById(rootView, id);
            if (entityLoadingHero == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.entityToolBarTitle;
            TextView entityToolBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (entityToolBarTitle == null) {
                break missingId;
            }
            id = R.id.entityTabLayout;
            TabLayout entityTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (entityTabLayout == null) {
                break missingId;
            }
            id = R.id.entitySortText;
            TextView entitySortText = ViewBindings.findChildViewById(rootView, id);
            if (entitySortText == null) {
                break missingId;
            }
            id = R.id.entityDivider;
            View entityDivider = ViewBindings.findChildViewById(rootView, id);
            if (entityDivider == null) {
                break missingId;
            }
            id = R.id.entityFilterText;
            TextView entityFilterText = ViewBindings.findChildViewById(rootView, id);
            if (entityFilterText == null) {
                break missingId;
            }
            id = R.id.sortLabel;
            TextView sortLabel = ViewBindings.findChildViewById(rootView, id);
            if (sortLabel == null) {
                break missingId;
            }
            id = R.id.entityRecyclerView;
            RecyclerView entityRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (entityRecyclerView == null) {
                break missingId;
            }
            id = R.id.includedLayout;
            // Looked up as a plain View because its binding is built from it in the next step.
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }
            // The included layout is bound here, before entityErrorView is looked up, so anything
            // CardGridBinding.bind throws comes ahead of checks on the ids after it.
            CardGridBinding binding_includedLayout = CardGridBinding.bind(includedLayout);
            id = R.id.entityErrorView;
            ErrorView entityErrorView = ViewBindings.findChildViewById(rootView, id);
            if (entityErrorView == null) {
                break missingId;
            }
            id = R.id.entityFilterSortErrorView;
            TextView entityFilterSortErrorView = ViewBindings.findChildViewById(rootView, id);
            if (entityFilterSortErrorView == null) {
                break missingId;
            }
            id = R.id.entityPagingProgressBar;
            CircularProgressIndicator entityPagingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (entityPagingProgressBar == null) {
                break missingId;
            }
            // The cast to CoordinatorLayout happens only after all lookups succeed, so an absent
            // id is reported before a wrong root type.
            return new ActivityEntityBinding((CoordinatorLayout) rootView, collapsingToolbar,
                    pinwheelView, entityLoadingHero, toolbar, entityToolBarTitle, entityTabLayout,
                    entitySortText, entityDivider, entityFilterText, sortLabel, entityRecyclerView,
                    binding_includedLayout, entityErrorView, entityFilterSortErrorView,
                    entityPagingProgressBar);
        }
        // Reached only through a break; getResourceName expands the numeric id into its full
        // package, type and entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

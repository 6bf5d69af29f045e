/*
 * Binds the views of a layout to typed final fields. inflate inflates LayoutIds.screenLayout,
 * optionally adds it to a parent and hands the root to bind. bind looks up fifteen child views by
 * their EntityConstants IDs, one after another, and builds the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first missing ID. After
 * construction the fields never change, and getRoot returns the view that bind was given.
 */
package com.evtetec.cuento.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evtetec.cuento.entity.EntityConstants;
import com.evtetec.cuento.entity.LayoutIds;
import com.evtetec.ui.widgets.SearchView;
import com.evtetec.ui.widgets.toolbar.ScrimListenableCollapsingToolbarLayout;
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every public field is final and set once by the private constructor, so a binding reflects the
 * views found at bind time. If a view is later removed from the hierarchy, its field still points
 * to it.
 */
public final class CollapsingTabsBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ScrimListenableCollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CoordinatorLayout coordinator;
    /**
     * Held as the ViewStub itself rather than the view it inflates into. Once the stub is inflated
     * it leaves the hierarchy, and this field keeps pointing at the detached stub.
     */
    @NonNull
    public final ViewStub emptyStub;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final ImageView heroImage;
    @NonNull
    public final ViewStub loadingStub;
    @NonNull
    public final ImageButton navButton;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Private and exposed through getRoot. It is the view handed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so bind is the only way to build one. The parameters follow lookup order, not field
     * order. loadingStub and emptyStub are both ViewStubs, and rootView and contentLayout are both
     * ConstraintLayouts, so swapping either pair still compiles.
     */
    private CollapsingTabsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull ViewStub loadingStub,
            @NonNull ViewStub emptyStub,
            @NonNull ScrimListenableCollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinator,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull ErrorView errorView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView heroImage,
            @NonNull SearchView searchView,
            @NonNull ImageButton navButton,
            @NonNull TabLayout tabLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull MaterialTextView titleText,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.loadingStub = loadingStub;
        this.emptyStub = emptyStub;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.progressIndicator = progressIndicator;
        this.errorView = errorView;
        this.contentLayout = contentLayout;
        this.heroImage = heroImage;
        this.searchView = searchView;
        this.navButton = navButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * Looks views up in a fixed order and stops at the first null. Every later lookup is skipped,
     * so the exception names only the first missing ID even when several are absent. For example,
     * if both searchView and tabLayout are missing, only searchView is reported.
     */
    @NonNull
    public static CollapsingTabsBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup. When a lookup returns null, control falls out of the
        // nested ifs with id still holding that lookup's value, which is what the exception
        // message reports.
        int id;
        id = EntityConstants.appBar;
        // findChildViewById is generic, so the cast to the declared type happens at this
        // assignment. A view with the right ID but a different class throws ClassCastException
        // rather than NullPointerException.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = EntityConstants.loadingStub;
            ViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
            if (loadingStub != null) {
                id = EntityConstants.emptyStub;
                ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
                if (emptyStub != null) {
                    id = EntityConstants.collapsingToolbar;
                    ScrimListenableCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
                    if (collapsingToolbar != null) {
                        id = EntityConstants.coordinator;
                        CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
                        if (coordinator != null) {
                            id = EntityConstants.progressIndicator;
                            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
                            if (progressIndicator != null) {
                                id = EntityConstants.errorView;
                                ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
                                if (errorView != null) {
                                    id = EntityConstants.contentLayout;
                                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (contentLayout != null) {
                                        id = EntityConstants.heroImage;
                                        ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
                                        if (heroImage != null) {
                                            id = EntityConstants.searchView;
                                            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
                                            if (searchView != null) {
                                                id = EntityConstants.navButton;
                                                ImageButton navButton = ViewBindings.findChildViewById(rootView, id);
                                                if (navButton != null) {
                                                    id = EntityConstants.tabLayout;
                                                    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (tabLayout != null) {
                                                        id = EntityConstants.toolbar;
                                                        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            id = EntityConstants.titleText;
                                                            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                            if (titleText != null) {
                                                                id = EntityConstants.viewPager;
                                                                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                                                if (viewPager != null) {
                                                                    // rootView is cast to ConstraintLayout only after
                                                                    // all fifteen lookups pass. A root of any other
                                                                    // class throws ClassCastException here.
                                                                    return new CollapsingTabsBinding(
                                                                            (ConstraintLayout) rootView, appBar, loadingStub, emptyStub,
                                                                            collapsingToolbar, coordinator, progressIndicator, errorView, contentLayout,
                                                                            heroImage, searchView, navButton, tabLayout, toolbar, titleText, viewPager);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching, so that parent, when given, only supplies layout parameters. It
     * then adds the root itself when attachToParent is true, and parent must be non-null in that
     * case or addView throws NullPointerException. The result goes through bind, so a layout
     * missing any required view fails here as well.
     */
    @NonNull
    public static CollapsingTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.screenLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout that bind received, whether or not inflate attached it to a
     * parent.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

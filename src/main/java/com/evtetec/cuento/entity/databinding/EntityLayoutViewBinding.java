/*
 * Gives typed access to the views of the ent_entity_layout_view layout. inflate creates the
 * layout, optionally adds it to a parent and then hands the root to bind. bind looks up fourteen
 * EntityConstants ids in a fixed order and stores each view it finds in an array slot. It then
 * casts every slot to its field type in the call to the private constructor. The root itself must
 * be a CoordinatorLayout; it is stored as coordinator and returned by getRoot.
 */
package com.evtetec.cuento.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evtetec.cuento.entity.EntityConstants;
import com.evtetec.cuento.entity.R;
import com.evtetec.ui.widgets.SearchView;
import com.evtetec.ui.widgets.toolbar.ScrimListenableCollapsingToolbarLayout;
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Typed handles to the views of the entity layout screen (ent_entity_layout_view), whose root is
 * the coordinator. Every field is non-null because bind refuses to build an instance when any of
 * these views is missing.
 */
public final class EntityLayoutViewBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    /**
     * The field holds the stub as it was found at bind time; a view that the stub later inflates
     * into is not reachable through this field.
     */
    @NonNull
    public final ViewStub castButton;
    @NonNull
    public final ViewStub castMiniControllerViewStub;
    @NonNull
    public final ScrimListenableCollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CircularProgressIndicator entityProgressBar;
    @NonNull
    public final ErrorView errorStateLayout;
    @NonNull
    public final FrameLayout headerCardView;
    @NonNull
    public final ImageView logoImageView;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final ImageButton settingsButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * This view is looked up under EntityConstants.titleText, an id that does not follow the
     * field's name.
     */
    @NonNull
    public final MaterialTextView toolbarTitle;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * This is the root view passed to bind, not a view found by id.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * The constructor is private, so an instance comes only from bind, and only after every
     * required view has been found.
     */
    private EntityLayoutViewBinding(
            @NonNull CoordinatorLayout coordinator,
            @NonNull AppBarLayout appBar,
            @NonNull ViewStub castButton,
            @NonNull ViewStub castMiniControllerViewStub,
            @NonNull ScrimListenableCollapsingToolbarLayout collapsingToolbar,
            @NonNull CircularProgressIndicator entityProgressBar,
            @NonNull ErrorView errorStateLayout,
            @NonNull FrameLayout headerCardView,
            @NonNull ImageView logoImageView,
            @NonNull SearchView searchView,
            @NonNull ImageButton settingsButton,
            @NonNull TabLayout tabLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull MaterialTextView toolbarTitle,
            @NonNull ViewPager2 viewPager) {
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.castButton = castButton;
        this.castMiniControllerViewStub = castMiniControllerViewStub;
        this.collapsingToolbar = collapsingToolbar;
        this.entityProgressBar = entityProgressBar;
        this.errorStateLayout = errorStateLayout;
        this.headerCardView = headerCardView;
        this.logoImageView = logoImageView;
        this.searchView = searchView;
        this.settingsButton = settingsButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewPager = viewPager;
    }

    /**
     * Looks up each required view under rootView and throws on the first one that is absent.
     * rootView must be the CoordinatorLayout of ent_entity_layout_view.
     */
    @NonNull
    public static EntityLayoutViewBinding bind(@NonNull View rootView) {
        // id holds the id being looked up so that the error message can name it; each pass of the
        // loop overwrites it before use.
        int id = 0;
        // There are fourteen slots, one for each entry of ids; slot i receives the view for
        // ids[i].
        View[] views = new View[14];
        // This order sets the slot each view lands in, and the casts in the return statement
        // follow the same order. Swapping two entries here sends a view to the wrong cast and
        // throws ClassCastException during bind.
        int[] ids = {
                EntityConstants.appBar,
                EntityConstants.castButton,
                EntityConstants.castMiniControllerViewStub,
                EntityConstants.collapsingToolbar,
                EntityConstants.entityProgressBar,
                EntityConstants.errorStateLayout,
                EntityConstants.headerCardView,
                EntityConstants.logoImageView,
                EntityConstants.searchView,
                EntityConstants.settingsButton,
                EntityConstants.tabLayout,
                EntityConstants.toolbar,
                EntityConstants.titleText,
                EntityConstants.viewPager
        };
        for (int i = 0; i < ids.length; i++) {
            id = ids[i];
            // findChildViewById searches the children of rootView for the id and returns null when
            // none matches.
            views[i] = ViewBindings.findChildViewById(rootView, id);
            if (views[i] == null) {
                // Binding stops at the first absent view; getResourceName turns the numeric id
                // into its full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
        }
        // The cast to CoordinatorLayout throws ClassCastException if the root is a different view
        // type; the casts on views[0] to views[13] must match the order of ids.
        return new EntityLayoutViewBinding((CoordinatorLayout) rootView,
                (AppBarLayout) views[0],
                (ViewStub) views[1],
                (ViewStub) views[2],
                (ScrimListenableCollapsingToolbarLayout) views[3],
                (CircularProgressIndicator) views[4],
                (ErrorView) views[5],
                (FrameLayout) views[6],
                (ImageView) views[7],
                (SearchView) views[8],
                (ImageButton) views[9],
                (TabLayout) views[10],
                (MaterialToolbar) views[11],
                (MaterialTextView) views[12],
                (ViewPager2) views[13]);
    }

    @NonNull
    public static EntityLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so LayoutInflater does not attach the view, while passing parent
        // still lets it generate the root's layout params from that parent.
        View root = inflater.inflate(R.layout.ent_entity_layout_view, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if it throws for a missing view, the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // This is the same CoordinatorLayout that bind received.
        return this.coordinator;
    }
}

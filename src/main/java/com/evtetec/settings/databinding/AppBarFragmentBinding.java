/*
 * Gives typed access to the views of an app-bar layout that hosts a fragment container. inflate
 * builds that layout and hands its root to bind, which finds four required children by id,
 * searching below the root rather than the root itself, and wraps them with the root in a new
 * instance. Because bind throws when any child is missing, every field of a built binding is
 * non-null, and callers can read the fields directly instead of searching the view tree again.
 */
package com.evtetec.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.settings.SettingsLayouts;
import com.evtetec.settings.SettingsViewIds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class AppBarFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleText;

    private AppBarFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull FragmentContainerView fragmentContainer, @NonNull MaterialToolbar toolbar,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; each step sets it before searching, so when a
        // lookup returns null and breaks out, id still names the missing view.
        int id;
        missingId: {
            id = SettingsViewIds.appBar;
            @Nullable AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = SettingsViewIds.fragmentContainer;
            @Nullable FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = SettingsViewIds.toolbar;
            @Nullable MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = SettingsViewIds.toolbarTitle;
            @Nullable TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException here even though all four children were found.
            return new AppBarFragmentBinding((ConstraintLayout) rootView, appBar, fragmentContainer,
                    toolbar, titleText);
        }
        // Reached only by a break: for example, a missing toolbar leaves id equal to
        // SettingsViewIds.toolbar, and the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static AppBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters from parent without
        // attaching the view; the view is attached by hand only when asked, and then parent must
        // be non-null or addView throws.
        View root = inflater.inflate(SettingsLayouts.appBarFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

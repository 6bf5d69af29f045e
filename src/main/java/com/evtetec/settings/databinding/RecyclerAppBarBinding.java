/*
 * Binds a screen made of a view stub, an app bar with toolbar and title, and a RecyclerView under
 * a ConstraintLayout root. inflate builds the layout and calls bind, which finds the five children
 * in field order and builds the binding only when all are present; otherwise it throws with the
 * first missing view's resource name.
 */
package com.evtetec.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.settings.SettingsLayouts;
import com.evtetec.settings.SettingsViewIds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerAppBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewStub stub;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView textView;

    private RecyclerAppBarBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub stub,
            @NonNull AppBarLayout appBar, @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar, @NonNull TextView textView) {
        this.rootView = rootView;
        this.stub = stub;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerAppBarBinding bind(@NonNull View rootView) {
        // Updated before each search so that, after a break, it names the view whose lookup
        // returned null.
        int id;
        missingId: {
            // The stub is searched for first; an inflated ViewStub replaces itself in its parent,
            // so binding such a tree fails here with the stub's id in the message.
            id = SettingsViewIds.viewStub;
            @Nullable ViewStub stub = ViewBindings.findChildViewById(rootView, id);
            if (stub == null) {
                break missingId;
            }

            id = SettingsViewIds.appBar;
            @Nullable AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = SettingsViewIds.recyclerView;
            @Nullable RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = SettingsViewIds.toolbar;
            @Nullable MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = SettingsViewIds.toolbarTitle;
            @Nullable TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast without a check; a root of another type throws ClassCastException
            // even when all five children were found.
            return new RecyclerAppBarBinding((ConstraintLayout) rootView, stub, appBar,
                    recyclerView, toolbar, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecyclerAppBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so parent only supplies layout parameters; when
        // attachToParent is true, the view is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(SettingsLayouts.recyclerAppBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

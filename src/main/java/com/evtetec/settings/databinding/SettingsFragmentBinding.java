/*
 * Binds a settings page layout into a toolbar, title text, row list and cast stub. inflate builds
 * the tree and hands its root to bind, which finds four children in field order. bind stops at the
 * first absent child and throws an exception naming its id; otherwise the private constructor
 * stores the views.
 */
package com.evtetec.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.settings.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of a settings page: its toolbar and title, the list of settings rows, and the stub
 * the cast mini controller is inflated into.
 */
public final class SettingsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView textView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Remains a ViewStub until inflated; after that the stub leaves the hierarchy, while this
     * field keeps the reference.
     */
    @NonNull
    public final ViewStub castMiniControllerViewStub;

    private SettingsFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull TextView textView, @NonNull RecyclerView recyclerView,
            @NonNull ViewStub castMiniControllerViewStub) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.castMiniControllerViewStub = castMiniControllerViewStub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so parent only supplies layout params;
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.settings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so that the throw after the block names the view that was
        // not found.
        int id;
        missingId: {
            // Field names and layout ids differ here: toolbar is found by the appBarLayout id and
            // textView by settingsTitle. Renaming either id in the layout means changing these
            // lookups, and the view with the appBarLayout id must be a MaterialToolbar.
            id = R.id.appBarLayout;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.settingsTitle;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.castMiniControllerViewStub;
            ViewStub castMiniControllerViewStub = ViewBindings.findChildViewById(rootView, id);
            if (castMiniControllerViewStub == null) {
                break missingId;
            }
            // The LinearLayout cast comes after all four lookups, so an absent id is reported
            // before a wrong root type.
            return new SettingsFragmentBinding((LinearLayout) rootView, toolbar, textView, recyclerView,
                    castMiniControllerViewStub);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the settings host layout, whose LinearLayout root holds one required
 * FragmentContainerView. inflate builds the tree and calls bind. bind throws an exception naming
 * the id if the container is absent, and otherwise builds the instance.
 */
package com.evtetec.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.settings.R;

/**
 * View binding of the settings host screen: the container that holds the settings page fragments.
 */
public final class SettingsActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private SettingsActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so parent supplies layout params;
        // attachToParent set to true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsActivityBinding bind(@NonNull View rootView) {
        // With a single view there is no labeled block: the check throws directly, and
        // getResourceName turns the id into its full name for the message.
        int id = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new SettingsActivityBinding((LinearLayout) rootView, fragmentContainer);
    }
}

/*
 * Binds a ConstraintLayout row holding a Space and a TextView: bind finds the spacer, then the
 * text under the shared text id, and throws naming the first one absent, so a built binding has
 * both fields non-null.
 */
package com.evtetec.settings.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.settings.SettingsViewIds;

public final class SpacerTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView textView;

    private SpacerTextBinding(@NonNull ConstraintLayout rootView, @NonNull Space spacer,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpacerTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The spacer is checked first, so a root lacking both children reports the spacer's
            // id.
            id = SettingsViewIds.spacer;
            @Nullable Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = SettingsViewIds.text;
            @Nullable TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast unchecked; any root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new SpacerTextBinding((ConstraintLayout) rootView, spacer, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

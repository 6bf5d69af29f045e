/*
 * Wraps a row with an icon and two text views: bind finds the icon, then the primary text, then
 * the secondary text under a ConstraintLayout root, and returns them with the root. The first
 * absent view ends the search and bind throws with that view's resource name, so a built binding
 * never holds null fields.
 */
package com.evtetec.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.settings.SettingsViewIds;

public final class IconTextPairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private IconTextPairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextPairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = SettingsViewIds.icon;
            @Nullable ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The primary text is found under the firstText id, not under an id of its own.
            id = SettingsViewIds.firstText;
            @Nullable TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            // The secondary text uses the shared text id, the same id the other bindings in this
            // package use for their single or second text view.
            id = SettingsViewIds.text;
            @Nullable TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            return new IconTextPairBinding((ConstraintLayout) rootView, icon, primaryText,
                    secondaryText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

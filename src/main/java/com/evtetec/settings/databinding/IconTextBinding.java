/*
 * Wraps an icon-and-text row: bind looks up an ImageView and then a TextView under a
 * ConstraintLayout root and returns them with the root, throwing NullPointerException with the
 * missing view's resource name if either is absent.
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

public final class IconTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    private IconTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // Set before each search so that a break leaves it naming the missing view; icon is
        // checked first, so if both are absent the error names icon.
        int id;
        missingId: {
            id = SettingsViewIds.icon;
            @Nullable ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = SettingsViewIds.text;
            @Nullable TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Casts the root without checking, so a root of another type fails with
            // ClassCastException after both lookups succeed.
            return new IconTextBinding((ConstraintLayout) rootView, icon, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

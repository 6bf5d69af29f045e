/*
 * Binds a ConstraintLayout whose one required child is a TextView under the shared text id; bind
 * returns the root and that view together, or throws NullPointerException naming the id when the
 * text view is absent.
 */
package com.evtetec.settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.settings.SettingsViewIds;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    private SingleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        // Set before the search so the error message after a break can name it; with only one
        // lookup, it is always the text id.
        int id;
        missingId: {
            id = SettingsViewIds.text;
            @Nullable TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only with a found text view; the unchecked cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new SingleTextBinding((ConstraintLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

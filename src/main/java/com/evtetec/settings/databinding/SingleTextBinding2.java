/*
 * Same fields and lookup as SingleTextBinding: a ConstraintLayout root with one TextView under the
 * shared text id. The two classes differ only in type, so a view tree that binds to one also binds
 * to the other.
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

public final class SingleTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    private SingleTextBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding2 bind(@NonNull View rootView) {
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
            return new SingleTextBinding2((ConstraintLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

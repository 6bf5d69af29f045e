/*
 * Binds a row of a TextView and a SwitchMaterial under a ConstraintLayout root. bind finds the
 * text under the shared text id and then the switch, returning both with the root, or throws
 * NullPointerException with the first absent view's resource name.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class TextSwitchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    @NonNull
    public final SwitchMaterial switchControl;

    private TextSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
            @NonNull SwitchMaterial switchControl) {
        this.rootView = rootView;
        this.text = text;
        this.switchControl = switchControl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextSwitchBinding bind(@NonNull View rootView) {
        // Holds the id being searched; after a break, it names the missing view, which is the text
        // view when both are absent.
        int id;
        missingId: {
            id = SettingsViewIds.text;
            @Nullable TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = SettingsViewIds.switchControl;
            @Nullable SwitchMaterial switchControl = ViewBindings.findChildViewById(rootView, id);
            if (switchControl == null) {
                break missingId;
            }

            // Both children exist here; the unchecked cast of the root throws ClassCastException
            // for a root of another type.
            return new TextSwitchBinding((ConstraintLayout) rootView, text, switchControl);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

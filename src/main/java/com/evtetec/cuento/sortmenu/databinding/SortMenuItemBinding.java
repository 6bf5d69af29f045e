/*
 * Binds one sort menu row: bind() looks up a CheckBox and a MaterialTextView under the given row
 * view and returns a binding holding them with the root cast to ConstraintLayout, or throws when
 * either is missing. There is no inflate() here, so callers pass an already inflated row.
 */
package com.evtetec.cuento.sortmenu.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.cuento.sortmenu.SortMenuViewIds;
import com.google.android.material.textview.MaterialTextView;

public final class SortMenuItemBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static SortMenuItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing label reports labelTextId in the exception,
        // while a missing checkbox reports checkBoxId without the label being looked up.
        int id = SortMenuViewIds.checkBoxId;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = SortMenuViewIds.labelTextId;
            MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                return new SortMenuItemBinding((ConstraintLayout) rootView, checkBox, labelText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private SortMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox, @NonNull MaterialTextView labelText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

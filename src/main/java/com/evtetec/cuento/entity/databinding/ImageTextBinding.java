/*
 * Binds the two child views of the LayoutIds.imageTextLayout layout to final fields, following the
 * same scheme as CollapsingTabsBinding. inflate inflates without attaching, optionally adds the
 * root to a parent and calls bind. bind looks up iconImage and then label by their EntityConstants
 * IDs and throws a NullPointerException naming the first one missing.
 */
package com.evtetec.cuento.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.cuento.entity.EntityConstants;
import com.evtetec.cuento.entity.LayoutIds;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView label;
    @NonNull
    private final ConstraintLayout rootView;

    private ImageTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.label = label;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the exception names whichever of the two failed first. If
        // iconImage is missing, label is never looked up.
        int id;
        id = EntityConstants.iconImage;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = EntityConstants.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                return new ImageTextBinding((ConstraintLayout) rootView, iconImage, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent set to true with a null parent throws NullPointerException at addView.
        // With false, a null parent is allowed.
        View root = inflater.inflate(LayoutIds.imageTextLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Gives typed access to the sort menu's views: inflate() inflates a view tree and hands it to
 * bind(), which finds the icon, options list, divider and title text by ID and either returns a
 * binding holding all four or throws. The root is cast to LinearLayout, so bind() expects a
 * LinearLayout root.
 */
package com.evtetec.cuento.sortmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.cuento.sortmenu.SortMenuIds;
import com.evtetec.cuento.sortmenu.SortMenuViewIds;

public final class SortMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView optionsList;
    @NonNull
    public final ImageView sortIcon;
    @NonNull
    public final TextView titleText;

    @NonNull
    public static SortMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so layout params still come from parent, then adds the root
        // by hand only when attachToParent is true; in that case parent must be non-null or
        // addView throws.
        View root = inflater.inflate(SortMenuIds.sortMenuListId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortMenuBinding bind(@NonNull View rootView) {
        // Views are checked in a fixed order (icon, list, divider, title) and id is updated before
        // each lookup, so the exception names the first missing view; for example, if the icon and
        // list are found but the divider is not, id is dividerId when control reaches the throw.
        int id = SortMenuViewIds.sortIconId;
        ImageView sortIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (sortIcon != null) {
            id = SortMenuViewIds.optionsListId;
            RecyclerView optionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (optionsList != null) {
                id = SortMenuViewIds.dividerId;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = SortMenuViewIds.titleTextId;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // Throws ClassCastException if rootView is not a LinearLayout.
                        return new SortMenuBinding((LinearLayout) rootView, sortIcon, optionsList, divider, titleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private SortMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView sortIcon, @NonNull RecyclerView optionsList, @NonNull View divider, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.optionsList = optionsList;
        this.sortIcon = sortIcon;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

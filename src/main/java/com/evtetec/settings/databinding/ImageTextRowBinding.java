/*
 * Wraps a row made of an icon and five MaterialTextViews under a ConstraintLayout root. bind
 * searches for the six children in field order, each under its own row-prefixed id, and builds the
 * binding only when all six are found. Otherwise it throws, naming the first absent view.
 */
package com.evtetec.settings.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.settings.SettingsViewIds;
import com.google.android.material.textview.MaterialTextView;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialTextView primaryText;

    @NonNull
    public final MaterialTextView secondaryText;

    @NonNull
    public final MaterialTextView tertiaryText;

    @NonNull
    public final MaterialTextView quaternaryText;

    @NonNull
    public final MaterialTextView actionText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ImageTextRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull MaterialTextView primaryText, @NonNull MaterialTextView secondaryText, @NonNull MaterialTextView tertiaryText, @NonNull MaterialTextView quaternaryText, @NonNull MaterialTextView actionText) {
        this.rootView = rootView;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's id; the search stops at the first null, so a row missing
        // both the tertiary and the action text reports only rowTertiaryText.
        int id;
        missingId: {
            id = SettingsViewIds.rowIcon;
            @Nullable ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = SettingsViewIds.rowPrimaryText;
            @Nullable MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = SettingsViewIds.rowSecondaryText;
            @Nullable MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = SettingsViewIds.rowTertiaryText;
            @Nullable MaterialTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            id = SettingsViewIds.rowQuaternaryText;
            @Nullable MaterialTextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
            if (quaternaryText == null) {
                break missingId;
            }

            id = SettingsViewIds.rowActionText;
            @Nullable MaterialTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // All six views are non-null here; the root is cast to ConstraintLayout without a
            // check, so any other root type throws ClassCastException.
            return new ImageTextRowBinding((ConstraintLayout) rootView, icon, primaryText,
                    secondaryText, tertiaryText, quaternaryText, actionText);
        }
        // The message joins a fixed prefix with the resource name of id: for example, when only
        // the action text is absent, it ends with the name for SettingsViewIds.rowActionText.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

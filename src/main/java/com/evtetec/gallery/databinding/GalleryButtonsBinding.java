/*
 * Wraps the buttons subtree of the gallery item in typed fields. This class has no inflate method:
 * GalleryBinding.bind finds the view with id ViewIds.buttons and passes it to bind here. bind
 * looks up the button, title, subtitle and guideline in that order and throws a
 * NullPointerException naming the first one missing. The passed view must be a ConstraintLayout
 * for the final cast.
 */
package com.evtetec.gallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.gallery.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class GalleryButtonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final Guideline guideline;

    /**
     * Private, and called only from bind after all four lookups have succeeded.
     */
    private GalleryButtonsBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button,
            @NonNull MaterialTextView title, @NonNull MaterialTextView subtitle,
            @NonNull Guideline guideline) {
        this.root = root;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
        this.guideline = guideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GalleryButtonsBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block with its id, which is named in the exception.
        int id;
        // Checks run button, title, subtitle, guideline. If two are missing, the earlier one in
        // that order is reported; for example, a missing title and guideline report the title.
        missingId: {
            id = ViewIds.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Looks up ViewIds.buttonsTitle, not ViewIds.title; the header title and this title
            // are found with different id constants.
            id = ViewIds.buttonsTitle;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.buttonsSubtitle;
            MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ViewIds.buttonsGuideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after
            // all four children were found.
            return new GalleryButtonsBinding((ConstraintLayout) rootView, button, title, subtitle,
                    guideline);
        }
        // Turns the id that failed into its resource name, so the exception names the missing view
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

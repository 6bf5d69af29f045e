/*
 * Wraps an already inflated condensed text card so its one text view can be reached as a typed
 * field. bind looks the view up by id under the given root and either builds the binding or throws
 * naming the id it could not find; getRoot hands back the root it was given.
 */
package com.melrolio.prism.abcnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrolio.prism.abcnews.R;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Typed handle to the condensed text card (condensed_text_card).
 */
public final class CondensedTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView browseCondensedText;

    private CondensedTextBinding(@NonNull FrameLayout rootView, @NonNull TextView browseCondensedText) {
        this.rootView = rootView;
        this.browseCondensedText = browseCondensedText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CondensedTextBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the throw below, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.browse_condensed_text;
            TextView browseCondensedText = ViewBindings.findChildViewById(rootView, id);
            if (browseCondensedText == null) {
                break missingId;
            }

            return new CondensedTextBinding((FrameLayout) rootView, browseCondensedText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

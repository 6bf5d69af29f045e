/*
 * Wraps an inflated search-result label card so its text view can be reached as a typed field;
 * bind finds the view by id and builds the binding, or throws naming the id.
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
 * Typed handle to the search-result label card (label_card).
 */
public final class LabelCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView label;

    private LabelCardBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label_card_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new LabelCardBinding((FrameLayout) rootView, label);
        }
        // Reached only through the break above, so id is the label id; its resource name is looked
        // up just for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

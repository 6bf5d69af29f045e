/*
 * Wraps an inflated interest toggle card so its Material button can be reached as a typed field,
 * with the root kept as a FrameLayout. bind finds the button by id under the root and builds the
 * binding, or throws naming the id when the button is absent.
 */
package com.melrolio.prism.abcnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrolio.prism.abcnews.R;
import android.widget.FrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the interest toggle card (interest_toggle_card).
 */
public final class InterestToggleCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton interestToggleButton;

    private InterestToggleCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton interestToggleButton) {
        this.rootView = rootView;
        this.interestToggleButton = interestToggleButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterestToggleCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.interest_toggle_button;
            MaterialButton interestToggleButton = ViewBindings.findChildViewById(rootView, id);
            if (interestToggleButton == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other view type makes this cast throw
            // ClassCastException even though the button was found.
            return new InterestToggleCardBinding((FrameLayout) rootView, interestToggleButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

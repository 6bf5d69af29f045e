/*
 * Binds two TextViews under a ConstraintLayout root: bind finds firstText under its own id and
 * secondText under the shared text id, and throws naming whichever is missing first. Its fields
 * and lookups match TwoTextItemBinding; only the class differs.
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

public final class TwoTextRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private TwoTextRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = SettingsViewIds.firstText;
            @Nullable TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            // The second field is looked up under the text id, not a secondText id, so its view
            // must carry that shared id.
            id = SettingsViewIds.text;
            @Nullable TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new TwoTextRowBinding((ConstraintLayout) rootView, firstText, secondText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds a layout whose root is itself a MaterialRadioButton, so rootView and radioButton hold the
 * same object. inflate builds the layout, optionally attaches it, and passes the root to bind,
 * which casts the root rather than searching for children.
 */
package com.evtetec.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.settings.SettingsLayouts;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioButtonBinding implements ViewBinding {
    @NonNull
    private final MaterialRadioButton rootView;

    @NonNull
    public final MaterialRadioButton radioButton;

    private RadioButtonBinding(@NonNull MaterialRadioButton rootView,
            @NonNull MaterialRadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public MaterialRadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioButtonBinding bind(@NonNull View rootView) {
        // A null root fails here with a message naming the parameter; a non-null root of another
        // type fails at the cast with ClassCastException.
        if (rootView == null) {
          throw  new NullPointerException("rootView");
        }

        MaterialRadioButton radioButton = (MaterialRadioButton) rootView;

        return new RadioButtonBinding((MaterialRadioButton) rootView, radioButton);
    }

    @NonNull
    public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup from which to derive layout parameters,
        // and the view is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(SettingsLayouts.radioButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

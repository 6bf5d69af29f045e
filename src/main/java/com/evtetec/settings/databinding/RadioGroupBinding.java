/*
 * Binds a layout whose root is a RadioGroup: bind rejects a null root with NullPointerException
 * and otherwise casts the root itself, so getRoot and radioGroup return the same object.
 */
package com.evtetec.settings.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RadioGroupBinding implements ViewBinding {
    @NonNull
    private final RadioGroup rootView;

    @NonNull
    public final RadioGroup radioGroup;

    private RadioGroupBinding(@NonNull RadioGroup rootView, @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioGroupBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw  new NullPointerException("rootView");
        }

        // No child lookup happens; a root of another type throws ClassCastException here.
        RadioGroup radioGroup = (RadioGroup) rootView;

        return new RadioGroupBinding((RadioGroup) rootView, radioGroup);
    }
}

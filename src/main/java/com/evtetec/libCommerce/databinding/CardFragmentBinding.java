/*
 * Holds a typed reference to the card fragment container of its layout; bind, the only way to
 * create an instance, looks up that one id and throws a NullPointerException naming it when it is
 * absent.
 */
package com.evtetec.libCommerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;

/**
 * View binding of layout card_fragment: the settings row that hosts the paywall fragment
 * (FragmentRowAdapter) in its cardFragment container.
 */
public final class CardFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout cardFragment;

    private CardFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardFragment) {
        this.rootView = rootView;
        this.cardFragment = cardFragment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardFragmentBinding bind(@NonNull View rootView) {
        // The only view this binding needs, looked up among the root's children.
        int id = R.id.card_fragment;
        @Nullable FrameLayout cardFragment = ViewBindings.findChildViewById(rootView, id);
        if (cardFragment == null) {
            // The message names the missing resource, ending with "id/card_fragment".
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout root itself to be a FrameLayout; any other root class
        // throws ClassCastException.
        return new CardFragmentBinding((FrameLayout) rootView, cardFragment);
    }
}

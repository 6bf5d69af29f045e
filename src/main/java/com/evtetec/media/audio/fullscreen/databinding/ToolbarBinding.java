/*
 * Pairs a back ImageButton with a MaterialToolbar found under the given root. bind resolves the
 * back button first and then the toolbar, throwing a NullPointerException with the resource name
 * at the first one that is absent. Otherwise it returns a holder whose getRoot yields the root
 * unchanged.
 */
package com.evtetec.media.audio.fullscreen.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.audio.fullscreen.FullscreenViewIds;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding implements ViewBinding {

    private final View rootView;

    public final ImageButton backButton;

    public final MaterialToolbar toolbar;

    private ToolbarBinding(
            final View rootView,
            final ImageButton backButton,
            final MaterialToolbar toolbar)
    {
        this.rootView = rootView;
        this.backButton = backButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull final View rootView)
    {
        // If both ids are missing, only backButton's name appears in the message, because the
        // throw happens before the toolbar is looked up.
        final ImageButton backButton = ViewBindings.findChildViewById(rootView, FullscreenViewIds.backButton);
        if (backButton == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.backButton));
        }

        final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, FullscreenViewIds.toolbar);
        if (toolbar == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.toolbar));
        }

        // Both fields are final, so the binding stays tied to these view instances even if the
        // hierarchy changes later.
        return new ToolbarBinding(rootView, backButton, toolbar);
    }

    @NonNull
    @Override
    public View getRoot()
    {
        return rootView;
    }
}

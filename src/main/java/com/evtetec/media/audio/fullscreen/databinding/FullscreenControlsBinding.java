/*
 * Collects six required views of a controls layout into one holder: a nested ConstraintLayout, two
 * plain Views, two text views and an icon. bind checks them one at a time against the supplied
 * root and throws on the first absent id, so it produces no partial bindings. The root is kept as
 * given and returned by getRoot, while the inner ConstraintLayout is exposed separately as layout.
 */
package com.evtetec.media.audio.fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.audio.fullscreen.FullscreenViewIds;
import com.google.android.material.textview.MaterialTextView;

public final class FullscreenControlsBinding implements ViewBinding {

    private final View rootView;

    /**
     * A child ConstraintLayout found by id, distinct from rootView, which this class neither casts
     * nor assumes to be a ConstraintLayout.
     */
    public final ConstraintLayout layout;

    /**
     * Typed as plain View, so a widget of any class under this id satisfies the binding.
     */
    public final View separator;

    public final MaterialTextView titleText;

    public final AppCompatImageView icon;

    public final View overlay;

    public final MaterialTextView subtitleText;

    private FullscreenControlsBinding(
            final View rootView,
            final ConstraintLayout layout,
            final View separator,
            final MaterialTextView titleText,
            final AppCompatImageView icon,
            final View overlay,
            final MaterialTextView subtitleText)
    {
        this.rootView = rootView;
        this.layout = layout;
        this.separator = separator;
        this.titleText = titleText;
        this.icon = icon;
        this.overlay = overlay;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static FullscreenControlsBinding bind(@NonNull final View rootView)
    {
        // Because the search starts from rootView's children, the root cannot itself supply this
        // id; the ConstraintLayout must sit below it.
        final ConstraintLayout layout = ViewBindings.findChildViewById(rootView, FullscreenViewIds.layout);
        if (layout == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.layout));
        }

        // This View-typed lookup, like the one for overlay, can fail only on a missing id and
        // never on a class mismatch.
        final View separator = ViewBindings.findChildViewById(rootView, FullscreenViewIds.separator);
        if (separator == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.separator));
        }

        final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, FullscreenViewIds.titleText);
        if (titleText == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.titleText));
        }

        final AppCompatImageView icon = ViewBindings.findChildViewById(rootView, FullscreenViewIds.icon);
        if (icon == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.icon));
        }

        final View overlay = ViewBindings.findChildViewById(rootView, FullscreenViewIds.overlay);
        if (overlay == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.overlay));
        }

        final MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, FullscreenViewIds.subtitleText);
        if (subtitleText == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.subtitleText));
        }

        // The argument order follows the constructor. separator and overlay share the type View,
        // so swapping them would still compile.
        return new FullscreenControlsBinding(rootView, layout, separator,
                titleText, icon, overlay, subtitleText);
    }

    @NonNull
    @Override
    public View getRoot()
    {
        return rootView;
    }
}

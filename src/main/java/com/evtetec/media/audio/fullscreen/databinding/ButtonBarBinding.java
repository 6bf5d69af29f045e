/*
 * Maps a button-bar layout onto four typed child views plus its ConstraintLayout root. bind looks
 * up the label text, icon, value text and action button in that order. It stops at the first one
 * that is absent with a NullPointerException carrying the resource name, and only then casts the
 * root. The resulting holder exposes the children as final fields and returns the cast root from
 * getRoot.
 */
package com.evtetec.media.audio.fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.audio.fullscreen.FullscreenViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonBarBinding implements ViewBinding {

    /**
     * Kept as ConstraintLayout so getRoot can return that type and callers need no cast of their
     * own.
     */
    private final ConstraintLayout rootLayout;

    public final MaterialTextView labelText;

    public final AppCompatImageView iconImage;

    public final MaterialTextView valueText;

    public final MaterialButton actionButton;

    private ButtonBarBinding(
            final ConstraintLayout rootLayout,
            final MaterialTextView labelText,
            final AppCompatImageView iconImage,
            final MaterialTextView valueText,
            final MaterialButton actionButton)
    {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.actionButton = actionButton;
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull final View rootView)
    {
        // Lookups run in field order. If labelText and iconImage exist but valueText does not, the
        // message names valueText's resource and actionButton is not searched.
        final MaterialTextView labelText = ViewBindings.findChildViewById(rootView, FullscreenViewIds.labelText);
        if (labelText == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.labelText));
        }

        final AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, FullscreenViewIds.iconImage);
        if (iconImage == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.iconImage));
        }

        final MaterialTextView valueText = ViewBindings.findChildViewById(rootView, FullscreenViewIds.valueText);
        if (valueText == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.valueText));
        }

        final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, FullscreenViewIds.actionButton);
        if (actionButton == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.actionButton));
        }

        // The cast runs only after all four children are found. A root that is not a
        // ConstraintLayout therefore fails here with a ClassCastException rather than a
        // missing-view error.
        return new ButtonBarBinding((ConstraintLayout) rootView, labelText, iconImage,
                valueText, actionButton);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot()
    {
        return rootLayout;
    }
}

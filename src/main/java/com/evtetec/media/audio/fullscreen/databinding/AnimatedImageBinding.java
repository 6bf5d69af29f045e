/*
 * Binds an already inflated view tree to typed references. bind looks up the one required
 * AnimatedImageView below the given root and fails fast with a NullPointerException naming the
 * missing resource. Otherwise it wraps the root and the child in an immutable holder whose getRoot
 * returns the root unchanged.
 */
package com.evtetec.media.audio.fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.audio.fullscreen.FullscreenViewIds;
import com.evtetec.ui.widgets.animation.AnimatedImageView;

public final class AnimatedImageBinding implements ViewBinding {

    private final View rootView;

    public final AnimatedImageView animatedImage;

    private AnimatedImageBinding(final View rootView, final AnimatedImageView animatedImage)
    {
        this.rootView = rootView;
        this.animatedImage = animatedImage;
    }

    @NonNull
    public static AnimatedImageBinding bind(@NonNull final View rootView)
    {
        // The search covers rootView's children, so the root itself cannot match. A null result
        // means the layout has no view with this id below the root.
        final AnimatedImageView animatedImage = ViewBindings.findChildViewById(rootView, FullscreenViewIds.animatedImage);
        if (animatedImage == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.animatedImage));
        }

        return new AnimatedImageBinding(rootView, animatedImage);
    }

    @NonNull
    @Override
    public View getRoot()
    {
        return rootView;
    }
}

/*
 * Binds the fullscreen audio player activity layout. inflate inflates
 * activity_fullscreen_audio_player and passes the root to bind. bind looks up the error stub by
 * FullscreenViewIds.errorLayout and casts the root to ConstraintLayout.
 */
package com.evtetec.media.audio.fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.audio.fullscreen.FullscreenViewIds;
import com.evtetec.media.audio.fullscreen.R;

/**
 * The fullscreen audio player activity's layout: its root and the stub that inflates the error bar.
 */
public final class ActivityFullscreenAudioPlayerBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Once the stub is inflated, it removes itself from the hierarchy, and this field still points
     * at the detached stub. The inflated error bar is the view its inflate call returns.
     */
    public final ViewStub errorLayout;

    private ActivityFullscreenAudioPlayerBinding(final ConstraintLayout rootView, final ViewStub errorLayout)
    {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
    }

    @NonNull
    public static ActivityFullscreenAudioPlayerBinding bind(@NonNull final View rootView)
    {
        final ViewStub errorLayout = ViewBindings.findChildViewById(rootView, FullscreenViewIds.errorLayout);
        if (errorLayout == null)
        {
            // The message carries the resource name of the missing id, so a layout without the
            // stub fails at bind time.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.errorLayout));
        }
        return new ActivityFullscreenAudioPlayerBinding((ConstraintLayout) rootView, errorLayout);
    }

    @NonNull
    public static ActivityFullscreenAudioPlayerBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent)
    {
        // With attachToParent true, the parent must be non-null. The view is added by hand so that
        // bind receives the layout root and not the parent.
        final View view = inflater.inflate(R.layout.activity_fullscreen_audio_player, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot()
    {
        return rootView;
    }
}

/*
 * Binds or inflates a ConstraintLayout layout that holds one ViewStub. inflate loads the layout,
 * optionally attaches it to the parent, and then defers to bind. bind finds the stub and casts the
 * root, and getRoot returns that cast root.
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

import com.evtetec.media.audio.fullscreen.FullscreenLayoutIds;
import com.evtetec.media.audio.fullscreen.FullscreenViewIds;

public final class ViewStubLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final ViewStub viewStub;

    private ViewStubLayoutBinding(
            final ConstraintLayout rootLayout,
            final ViewStub viewStub)
    {
        this.rootLayout = rootLayout;
        this.viewStub = viewStub;
    }

    @NonNull
    public static ViewStubLayoutBinding bind(@NonNull final View rootView)
    {
        @Nullable ViewStub viewStub = ViewBindings.findChildViewById(rootView, FullscreenViewIds.viewStub);
        if (viewStub == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.viewStub));
        }

        // The cast happens after the stub is found, so a root that is not a ConstraintLayout
        // raises a ClassCastException here.
        return new ViewStubLayoutBinding((ConstraintLayout) rootView, viewStub);
    }

    @NonNull
    public static ViewStubLayoutBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent)
    {
        // Inflating with attach set to false still uses parent to build layout params, so the
        // later addView keeps them. parent must be non-null when attachToParent is true, or
        // addView throws a NullPointerException.
        final View view = inflater.inflate(FullscreenLayoutIds.viewStubLayout, parent, false);
        if(attachToParent)
        {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot()
    {
        return rootLayout;
    }
}

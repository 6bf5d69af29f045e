/*
 * Wraps a FrameLayout root that holds one PhotoView with id ViewIds.photoView. bind is the only
 * way to create an instance: it looks up that view and throws a NullPointerException naming the id
 * when it is absent.
 */
package com.evtetec.gallery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.gallery.ViewIds;
import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final PhotoView photoView;

    private PhotoFrameBinding(@NonNull FrameLayout root, @NonNull PhotoView photoView) {
        this.root = root;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Needs a view that already exists; this class has no method that inflates one.
     */
    @NonNull
    public static PhotoFrameBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which is named in the exception.
        int id;
        // With only one lookup, a break leaves id at ViewIds.photoView.
        missingId: {
            id = ViewIds.photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // The root must be a FrameLayout. A ConstraintLayout root, as PhotoViewBinding expects
            // for the same id, ends in ClassCastException here.
            return new PhotoFrameBinding((FrameLayout) rootView, photoView);
        }
        // The message carries the resource name of ViewIds.photoView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

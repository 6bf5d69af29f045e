/*
 * Binds a ConstraintLayout root and its single PhotoView with id ViewIds.photoView. bind finds
 * that view and returns a holder exposing the view and the root, or throws a NullPointerException
 * naming the id when the view is absent.
 */
package com.evtetec.gallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.gallery.ViewIds;
import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final PhotoView photoView;

    private PhotoViewBinding(@NonNull ConstraintLayout root, @NonNull PhotoView photoView) {
        this.root = root;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Expects a root view that already exists; this class has no inflate method.
     */
    @NonNull
    public static PhotoViewBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which is named in the exception.
        int id;
        // Only one lookup, so a break here leaves id at ViewIds.photoView.
        missingId: {
            id = ViewIds.photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, for example the
            // FrameLayout root that PhotoFrameBinding takes.
            return new PhotoViewBinding((ConstraintLayout) rootView, photoView);
        }
        // Resolves the id to its resource name, which the message below includes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

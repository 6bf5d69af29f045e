/*
 * Holds typed references to the gallery error view's title, message and button. bind searches the
 * given root for the three ids in order and throws a NullPointerException naming the first one not
 * found; the private constructor leaves bind as the only way to get an instance.
 * ActivityImageGalleryBinding calls it with the view found under ViewIds.errorView.
 */
package com.evtetec.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetec.gallery.ViewIds;

/**
 * Typed handles to the error view of the image gallery screen.
 */
public final class ImageGalleryErrorViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorViewTitle;

    @NonNull
    public final TextView errorViewMessage;

    @NonNull
    public final Button errorViewButton;

    private ImageGalleryErrorViewBinding(@NonNull LinearLayout rootView, @NonNull TextView errorViewTitle, @NonNull TextView errorViewMessage, @NonNull Button errorViewButton) {
        this.rootView = rootView;
        this.errorViewTitle = errorViewTitle;
        this.errorViewMessage = errorViewMessage;
        this.errorViewButton = errorViewButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up every view by its id and names the first one missing.
     */
    @NonNull
    public static ImageGalleryErrorViewBinding bind(@NonNull View rootView) {
        // Holds the id currently searched for, so after a break it identifies which of the three
        // views is missing.
        int id;
        // Any failed lookup breaks out of this block, skipping the return below.
        missingId: {
            id = ViewIds.errorViewTitle;
            TextView errorViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorViewTitle == null) {
                break missingId;
            }

            id = ViewIds.errorViewMessage;
            TextView errorViewMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorViewMessage == null) {
                break missingId;
            }

            id = ViewIds.errorViewButton;
            Button errorViewButton = ViewBindings.findChildViewById(rootView, id);
            if (errorViewButton == null) {
                break missingId;
            }

            // The cast requires the error view's root to be a LinearLayout; a different root class
            // throws ClassCastException.
            return new ImageGalleryErrorViewBinding((LinearLayout) rootView, errorViewTitle, errorViewMessage, errorViewButton);
        }
        // For example, a layout without the retry button leaves id at ViewIds.errorViewButton, so
        // the message ends with "id/gallery_error_view_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

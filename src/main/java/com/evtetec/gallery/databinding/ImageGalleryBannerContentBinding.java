/*
 * Holds typed references to the banner's text and close button. bind searches the given root for
 * each id in order and throws a NullPointerException naming the first one not found; the private
 * constructor makes bind the only way to create an instance.
 */
package com.evtetec.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetec.gallery.ViewIds;

/**
 * Typed handles to the metering banner content of the image gallery screen.
 */
public final class ImageGalleryBannerContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bannerText;

    @NonNull
    public final ImageButton bannerCloseButton;

    private ImageGalleryBannerContentBinding(@NonNull LinearLayout rootView, @NonNull TextView bannerText, @NonNull ImageButton bannerCloseButton) {
        this.rootView = rootView;
        this.bannerText = bannerText;
        this.bannerCloseButton = bannerCloseButton;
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
    public static ImageGalleryBannerContentBinding bind(@NonNull View rootView) {
        // Tracks the id being searched for, so the exception after the block names the missing
        // view.
        int id;
        // A break from either check skips the return and reaches the throw.
        missingId: {
            id = ViewIds.bannerText;
            TextView bannerText = ViewBindings.findChildViewById(rootView, id);
            if (bannerText == null) {
                break missingId;
            }

            id = ViewIds.bannerCloseButton;
            ImageButton bannerCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (bannerCloseButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new ImageGalleryBannerContentBinding((LinearLayout) rootView, bannerText, bannerCloseButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

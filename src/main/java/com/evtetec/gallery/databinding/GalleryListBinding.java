/*
 * Binds the gallery list layout. inflate creates it from LayoutIds.layoutGalleryList and passes
 * the root to bind. bind finds an image, a RecyclerView, an icon and a label by id and stores them
 * in a holder that does not change. If any of the four is missing, bind throws a
 * NullPointerException naming it, so a returned instance has all fields set. The root must be a
 * FrameLayout.
 */
package com.evtetec.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.gallery.LayoutIds;
import com.evtetec.gallery.ViewIds;

public final class GalleryListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * Private, and reached only through bind once every lookup has returned a view.
     */
    private GalleryListBinding(@NonNull FrameLayout root, @NonNull ImageView image,
            @NonNull RecyclerView list, @NonNull ImageView icon, @NonNull TextView label) {
        this.root = root;
        this.image = image;
        this.list = list;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static GalleryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent still supplies the layout params; attaching, when
        // asked, happens just below.
        View root = inflater.inflate(LayoutIds.layoutGalleryList, parent, false);
        // A true attachToParent with a null parent fails in addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryListBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block with its id, which is named in the exception.
        int id;
        // Lookups run image, list, icon, label. If both list and icon are missing, the message
        // names list, because its check comes first.
        missingId: {
            id = ViewIds.listImage;
            // findChildViewById returns null when no view below rootView has the id, and that null
            // leads to the break.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ViewIds.listIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.listLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated or passed root is not a
            // FrameLayout.
            return new GalleryListBinding((FrameLayout) rootView, image, list, icon, label);
        }
        // Turns the id that failed into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

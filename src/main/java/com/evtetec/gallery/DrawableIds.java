/*
 * Gives the gallery's drawable resources short constant names, so gallery code refers to these
 * fields instead of R.drawable entries.
 */
package com.evtetec.gallery;

import com.evtetec.abcnews.R;

/**
 * Drawables of the image gallery.
 */
public final class DrawableIds {
    public static final int errorImage = R.drawable.gallery_error_image;
    public static final int photoPlaceholder = R.drawable.gallery_photo_placeholder;
    public static final int placeholderImage = R.drawable.gallery_placeholder_image;
}

/*
 * Holds layout ids. The binding classes pass layoutGalleryItem and layoutGalleryList to
 * LayoutInflater.inflate, and layoutImageGallery takes its value from another package's R class.
 */
package com.evtetec.gallery;

import com.evtetec.abcnews.R;

public final class LayoutIds {
    public static final int layoutGalleryItem = 2131558440;
    public static final int layoutPhotoCard = 2131558664;
    public static final int layoutPhotoView = 2131558671;
    public static final int layoutGalleryList = 2131558672;
    public static final int layoutImageGallery = R.layout.activity_image_gallery;
}

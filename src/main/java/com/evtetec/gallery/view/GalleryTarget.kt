/*
 * Names what to open: one photo by id, or a gallery at a starting position.
 */
package com.evtetec.gallery.view

sealed class GalleryTarget {
    data class Photo2(val photoId: String) : GalleryTarget()

    data class Gallery(
        val galleryId: String,
        val initialPhotoPosition: Int
    ) : GalleryTarget()
}

/*
 * Wraps a photo model target in a pinwheel item that pairs its GalleryPhotoCardData with the
 * PhotoCardRenderer adapter from the injected delegate. The delegate decides which renderer
 * instance each card shares.
 */
package com.evtetec.gallery.data

import com.evtetec.gallery.view.PhotoCardRenderer
import com.evtetec.model.core.ModelTarget
import com.evtetec.model.core.Photo2
import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate
import com.evtetec.pinwheel.data.PinwheelDataItem

/**
 * Factory to create cards for gallery photos.
 */
class GalleryCardFactory(private val adapterDelegate: ClassKeyedAdapterDelegate) {

    fun createCard(content: ModelTarget<Photo2>): PinwheelDataItem<GalleryPhotoCardData> =
        PinwheelDataItem(
            GalleryPhotoCardData(content),
            adapterDelegate.getItemAdapter(PhotoCardRenderer::class.java) as PhotoCardRenderer
        )
}

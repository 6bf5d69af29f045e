/*
 * Declares how gallery views request an image: an ImageView and a CropRequest are required, and
 * every other option has a default.
 */
package com.evtetec.gallery.ui.image

import android.widget.ImageView
import com.evtetec.resource.DrawableResource
import com.evtetec.ui.image.ImageLoader.ErrorStrategy
import com.evtetec.ui.image.ImageLoader.Priority
import com.evtetec.ui.image.ImageLoader.SizingStrategy
import com.evtetec.ui.image.UrlResolver.CropRequest

interface GalleryImageLoader {
    /**
     * A call with only the two required arguments asks for requested-aspect-ratio sizing, no
     * original size, and null placeholder, callback, error strategy and priority.
     */
    fun loadImage(
        imageView: ImageView,
        urlAndAspectRatioProvider: CropRequest,
        imageSizingStrategy: SizingStrategy = SizingStrategy.MATCH_REQUESTED_ASPECT_RATIO,
        loadOriginalSize: Boolean = false,
        placeholder: DrawableResource? = null,
        successCallback: (() -> Unit)? = null,
        errorStrategy: ErrorStrategy? = null,
        priority: Priority? = null,
    )
}

/*
 * Adapts the shared ImageLoader to the GalleryImageLoader contract by forwarding each argument
 * unchanged in a single call. The CropRequest is handed over under the loader's
 * urlAndAspectRatioInfo name, and the mode is always fixed here rather than chosen by the caller.
 */
package com.evtetec.gallery.ui.image

import android.widget.ImageView
import com.evtetec.resource.DrawableResource
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageLoader.ErrorStrategy
import com.evtetec.ui.image.ImageLoader.Priority
import com.evtetec.ui.image.ImageLoader.SizingStrategy
import com.evtetec.ui.image.UrlResolver.CropRequest

class DefaultGalleryImageLoader(private val imageLoader: ImageLoader) : GalleryImageLoader {
    /**
     * Kotlin overrides inherit the defaults declared on GalleryImageLoader and cannot restate
     * them, so callers holding this type get those same defaults.
     */
    override fun loadImage(
        imageView: ImageView,
        urlAndAspectRatioProvider: CropRequest,
        imageSizingStrategy: SizingStrategy,
        loadOriginalSize: Boolean,
        placeholder: DrawableResource?,
        successCallback: (() -> Unit)?,
        errorStrategy: ErrorStrategy?,
        priority: Priority?,
    ) {
        imageLoader.loadImage(
            imageView = imageView,
            urlAndAspectRatioInfo = urlAndAspectRatioProvider,
            mode = ImageLoader.Mode.NONE,
            imageSizingStrategy = imageSizingStrategy,
            loadOriginalSize = loadOriginalSize,
            placeholder = placeholder,
            successCallback = successCallback,
            errorStrategy = errorStrategy,
            priority = priority,
        )
    }
}

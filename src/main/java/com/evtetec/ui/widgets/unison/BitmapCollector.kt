/*
 * Fetches each distinct URL as a bitmap through Glide and reports every result in one callback.
 * load starts one request per URL, each with its own BitmapTarget, and the targets write into a
 * shared map. Whichever request completes last, by success or failure, calls the listener with the
 * full map. An empty URL list reports an empty map at once.
 */
package com.evtetec.ui.widgets.unison

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class BitmapCollector(
    private val context: Context,
    imageUrls: List<String>,
    private val listener: ImagesLoadedListener
) {
    interface ImagesLoadedListener {
        fun onImagesLoaded(bitmaps: Map<String, Bitmap?>)
    }

    /**
     * Duplicates are removed because completion compares map size to list size: ["a", "a"] would
     * fill only one key, so the size would never reach 2.
     */
    private val imageUrls: List<String> = imageUrls.distinct()

    private val bitmaps = mutableMapOf<String, Bitmap?>()

    fun load(circleCrop: Boolean) {
        if (imageUrls.isEmpty()) {
            listener.onImagesLoaded(emptyMap())
            return
        }
        var requestBuilderOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        requestBuilderOptions = if (circleCrop) {
            requestBuilderOptions.circleCrop()
        } else {
            requestBuilderOptions
        }
        val glide = Glide.with(context)
        imageUrls.forEach { imageUrl ->
            glide.asBitmap()
                .load(imageUrl)
                .apply(requestBuilderOptions)
                .into(BitmapTarget(imageUrl))
        }
    }

    inner class BitmapTarget(private val url: String) : CustomTarget<Bitmap>() {

        override fun onLoadCleared(placeholder: Drawable?) = Unit

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            bitmaps[url] = resource
            if (bitmaps.size == imageUrls.size) {
                listener.onImagesLoaded(bitmaps)
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            // A failure stores a null entry so that it still counts toward completion, and the
            // listener sees null for that URL.
            bitmaps[url] = null
            if (bitmaps.size == imageUrls.size) {
                listener.onImagesLoaded(bitmaps)
            }
        }
    }
}

/*
 * Chooses which image from cast media metadata the cast framework shows. It compares each image's
 * width-to-height ratio with a target ratio set by the requested image type, and the hints
 * overload passes its hint's type to the type-based overload.
 */
package com.evtetec.abcnews.chromecast

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.common.images.WebImage

class CastImageSelector : ImagePicker() {
    override fun onPickImage(mediaMetadata: MediaMetadata?, type: Int): WebImage? {
        // Null metadata or a null image list gives no image.
        val images = mediaMetadata?.images ?: return null

        if (images.isEmpty()) {
            return null
        }

        if (images.size == 1) {
            return images.first()
        }

        // Image types 0 and 4 prefer a 16:9 image, all others a square one
        val desiredRatio = when (type) {
            0, 4 -> {
                aspectRatio(16, 9)
            }
            else -> {
                aspectRatio(1, 1)
            }
        }

        // Exact double equality works because both sides come from the same division: 1280x720
        // gives 1.777…, and so does 16/9. With no match, the first image is returned.
        return images.find { it.aspectRatio() == desiredRatio }
            ?: images.first()
    }

    private fun WebImage.aspectRatio(): Double = aspectRatio(width, height)

    private fun aspectRatio(width: Int, height: Int): Double {
        return when {
            // A zero width or height gives 0.0, which never equals either target ratio.
            width != 0 && height != 0 -> width.toDouble() / height.toDouble()
            else -> 0.0
        }
    }

    override fun onPickImage(mediaMetadata: MediaMetadata?, hints: ImageHints): WebImage? {
        return onPickImage(mediaMetadata, hints.type)
    }

    private companion object
}

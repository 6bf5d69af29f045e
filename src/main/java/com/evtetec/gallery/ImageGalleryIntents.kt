/*
 * Builds an explicit intent to ImageGalleryActivity that carries the content id, type, starting
 * photo position and recirculation flag. These are stored as extras under fixed string keys, and
 * the receiver must read them with the same keys.
 */
package com.evtetec.gallery

import android.content.Context
import android.content.Intent

/**
 * Creates intents to [ImageGalleryActivity].
 */
object ImageGalleryIntents {

    fun createIntent(
        context: Context,
        id: String,
        type: String,
        initialPhotoPosition: Int,
        enableRecirculation: Boolean
    ): Intent {
        return Intent(context, ImageGalleryActivity::class.java).apply {
            putExtra("CONTENT_ID", id)
            putExtra("TYPE", type)
            putExtra("INITIAL_PHOTO_POSITION", initialPhotoPosition)
            putExtra("ENABLE_RECIRCULATION", enableRecirculation)
        }
    }
}

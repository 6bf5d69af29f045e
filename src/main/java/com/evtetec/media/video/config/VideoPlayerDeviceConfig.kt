package com.evtetec.media.video.config

import android.content.res.Configuration.ORIENTATION_PORTRAIT

/**
 * Only orientation can change; it holds a Configuration ORIENTATION_* value.
 */
data class VideoPlayerDeviceConfig(
    val tablet: Boolean,
    var orientation: Int,
) {
    /**
     * Whether the current configuration is a phone in Portrait mode.
     */
    fun isPortraitPhone(): Boolean = !tablet && orientation == ORIENTATION_PORTRAIT
}

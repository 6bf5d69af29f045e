package com.evtetec.gallery.telemetry

import com.evtetec.telx.ErrorEvent

/**
 * A gallery or photo that failed to load, or a failed metering update.
 */
data class GalleryErrorEvent(
    override val throwable: Throwable?,
    override val message: String? = throwable?.message
) : ErrorEvent

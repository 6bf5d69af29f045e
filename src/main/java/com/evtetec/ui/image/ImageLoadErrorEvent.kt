package com.evtetec.ui.image

import com.evtetec.telx.FatalErrorEvent

/**
 * An image that failed to load; the telemetry adapters report it to Sentry.
 */
data class ImageLoadErrorEvent(
    val url: String,
    override val throwable: Throwable
) : FatalErrorEvent {
    override val message: String
        get() = "Failed to load image: $url"
}

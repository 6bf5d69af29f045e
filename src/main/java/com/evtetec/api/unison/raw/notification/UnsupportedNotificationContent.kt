/*
 * Singleton content decoded for unrecognised type labels; it carries no images.
 */
package com.evtetec.api.unison.raw.notification

import com.evtetec.api.unison.raw.elections.liveactivity.ElectionImage

object UnsupportedNotificationContent : NotificationContent {
    private val UNSUPPORTED = "unsupported"
    override val images: List<ElectionImage>? = null
}

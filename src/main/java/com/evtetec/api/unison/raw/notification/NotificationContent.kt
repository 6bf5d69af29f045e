/*
 * Common type for notification payloads, each exposing an optional image list.
 */
package com.evtetec.api.unison.raw.notification

import com.evtetec.api.unison.raw.elections.liveactivity.ElectionImage

interface NotificationContent{
    val images: List<ElectionImage>?
}

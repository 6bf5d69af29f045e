package com.evtetec.media.player.ads.ima

import com.evtetec.media.player.ads.Ad2
import com.evtetec.media.player.ads.AdDimensions
import com.evtetec.media.player.ads.AdSystemType
import com.google.ads.interactivemedia.v3.api.Ad

/**
 * Builds the player's [Ad2] from an IMA [Ad] that starts at [start] ms on the ad timeline.
 */
internal object AdInfoFactory {
    fun create(ad: Ad, start: Int, mediaUrl: String?): Ad2 {
        val duration = (ad.duration * 1000).toInt()
        return Ad2(
            id = ad.adId,
            creativeId = ad.creativeId,
            start = start,
            stop = start + duration,
            duration = duration,
            dimensions = AdDimensions(height = ad.height, width = ad.width),
            deliveryType = AdSystemType.CLIENT_SIDE.typeName,
            system = ad.adSystem,
            streamUrl = mediaUrl
        )
    }
}

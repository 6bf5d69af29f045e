/*
 * A synthetic ad event that always reports a content-resume request, carries no ad data, and
 * throws if asked for its ad.
 */
package com.evtetec.media.player.ads.ima.event

import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent

internal class ContentResumeEvent : AdEvent {
    override fun getAd(): Ad {
        throw NotImplementedError(
            "This artificial event does not need an AD, so throwing for simplicity."
        )
    }

    override fun getAdData(): Map<String, String> = emptyMap()

    override fun getType(): AdEvent.AdEventType = AdEvent.AdEventType.CONTENT_RESUME_REQUESTED
}

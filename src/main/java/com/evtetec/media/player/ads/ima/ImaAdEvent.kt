package com.evtetec.media.player.ads.ima

import com.evtetec.media.player.ads.AdBreak2
import com.evtetec.media.player.ads.AdInfo
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType

/**
 * An IMA ad event with the ad and break it belongs to. Position and remaining time (ms) are -1
 * for events that carry no progress.
 */
internal data class ImaAdEvent(
    val type: AdEventType,
    val adInfo: AdInfo,
    val adBreak: AdBreak2,
    val position: Int = -1,
    val remaining: Int = -1,
)

/*
 * Flattens an AdvertisingInfo into two parameter maps for pre-play requests. buildAdParams yields
 * the ad.-prefixed keys, and buildPrePlayParams yields the short keys that PrePlayRepository
 * encodes into one query-string value. Each starts from a map carried by the AdvertisingInfo, base
 * or custom, and then adds fields one by one through AdvertisingInfoHelper.putIfAbsentNotNull. The
 * copied starting entries are therefore already present before any field is offered.
 */
package com.evtetec.media.playbacksession.preplay

import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfoHelper

/**
 * Returns a new mutable map, since toMutableMap copies base and leaves it unchanged.
 */
internal fun buildAdParams(advertisingInfo: AdvertisingInfo, isChromecast: Boolean = false): Map<String, Any> {
    val map = advertisingInfo.base.toMutableMap()
    // boolToInt is applied only when isLat is present; a null isLat is passed on as null.
    with(AdvertisingInfoHelper) { map.putIfAbsentNotNull("ad.is_lat", advertisingInfo.isLat?.let { it.boolToInt() }) }
    with(AdvertisingInfoHelper) { map.putIfAbsentNotNull("ad.idType", advertisingInfo.idType) }
    with(AdvertisingInfoHelper) { map.putIfAbsentNotNull("ad.rdid", advertisingInfo.rdid) }
    with(AdvertisingInfoHelper) { map.putIfAbsentNotNull("ad.ppid", advertisingInfo.ppid) }
    with(AdvertisingInfoHelper) { map.putIfAbsentNotNull("ad.hl", advertisingInfo.userLanguage) }
    with(AdvertisingInfoHelper) { map.putIfAbsentNotNull("ad.an", advertisingInfo.an) }
    with(AdvertisingInfoHelper) { map.putIfAbsentNotNull("ad.us_privacy", advertisingInfo.getUsPrivacy()) }
    with(AdvertisingInfoHelper) { map.putIfAbsentNotNull("ad.msid", advertisingInfo.msid) }
    with(AdvertisingInfoHelper) { map.putIfAbsentNotNull("ad.description_url", advertisingInfo.descriptionUrl) }

    // ad.paln is offered only for non-Chromecast requests; with isChromecast true, the key can
    // appear only if base already held it.
    if (!isChromecast) {
        with(AdvertisingInfoHelper) { map.putIfAbsentNotNull("ad.paln", advertisingInfo.paln) }
    }

    return map
}

internal fun buildPrePlayParams(advertisingInfo: AdvertisingInfo): Map<String, Any> {
    // Starts from the custom map, so its entries are in place before any of the fixed keys below
    // are offered.
    val params = advertisingInfo.custom.toMutableMap()

    with(AdvertisingInfoHelper) { params.putIfAbsentNotNull("aff", advertisingInfo.affiliate) }
    with(AdvertisingInfoHelper) { params.putIfAbsentNotNull("nlsnAppID", advertisingInfo.nielsenAppId) }
    with(AdvertisingInfoHelper) { params.putIfAbsentNotNull("nlsnDevGrp", advertisingInfo.nielsenDeviceGroup) }
    with(AdvertisingInfoHelper) { params.putIfAbsentNotNull("authp", advertisingInfo.authenticationProvider) }

    // Example: "Live" or "LIVE" gives live, "VOD" gives lf, and a null or blank value gives null.
    val vdm = when {
        advertisingInfo.videoDeliveryMethod.equals("LIVE", ignoreCase = true) -> "live"
        !advertisingInfo.videoDeliveryMethod.isNullOrBlank() -> "lf"
        else -> null
    }
    with(AdvertisingInfoHelper) { params.putIfAbsentNotNull("vdm", vdm) }

    with(AdvertisingInfoHelper) { params.putIfAbsentNotNull("devOS", advertisingInfo.deviceOs) }
    with(AdvertisingInfoHelper) { params.putIfAbsentNotNull("devType", advertisingInfo.deviceType) }
    with(AdvertisingInfoHelper) { params.putIfAbsentNotNull("plt", advertisingInfo.platform) }
    with(AdvertisingInfoHelper) { params.putIfAbsentNotNull("swid", advertisingInfo.swid) }
    with(AdvertisingInfoHelper) { params.putIfAbsentNotNull("d_id", advertisingInfo.bundleId) }

    // Autoplay and mute flags are converted with boolToInt only when set; a null flag is passed on
    // as null.
    with(AdvertisingInfoHelper) { params.putIfAbsentNotNull("isAutoplay", advertisingInfo.isAutoPlay?.let { it.boolToInt() }) }
    with(AdvertisingInfoHelper) { params.putIfAbsentNotNull("isMute", advertisingInfo.isMute?.let { it.boolToInt() }) }

    with(AdvertisingInfoHelper) { params.putIfAbsentNotNull("vps", advertisingInfo.formatVideoPlayerSize()) }
    with(AdvertisingInfoHelper) { params.putIfAbsentNotNull("hip", advertisingInfo.hip) }
    with(AdvertisingInfoHelper) { params.putIfAbsentNotNull("fcap", advertisingInfo.fcap) }

    return params
}

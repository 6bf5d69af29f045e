package com.evtetec.media.playbacksession.preplay

import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfoHelper

/**
 * Entries from base are copied first. Because putIfAbsentNotNull is used, they take precedence
 * over the typed fields below, and null fields are never added.
 */
internal fun buildAdParams(advertisingInfo: AdvertisingInfo, isChromecast: Boolean = false): Map<String, Any> {
    val map = advertisingInfo.base.toMutableMap()
    // Booleans are sent as numbers via boolToInt. A null isLat leaves the key out.
    AdvertisingInfoHelper.putIfAbsentNotNull(map, "ad.is_lat", advertisingInfo.isLat?.let { AdvertisingInfoHelper.boolToInt(it) })
    AdvertisingInfoHelper.putIfAbsentNotNull(map, "ad.idType", advertisingInfo.idType)
    AdvertisingInfoHelper.putIfAbsentNotNull(map, "ad.rdid", advertisingInfo.rdid)
    AdvertisingInfoHelper.putIfAbsentNotNull(map, "ad.ppid", advertisingInfo.ppid)
    AdvertisingInfoHelper.putIfAbsentNotNull(map, "ad.hl", advertisingInfo.userLanguage)
    AdvertisingInfoHelper.putIfAbsentNotNull(map, "ad.an", advertisingInfo.an)
    AdvertisingInfoHelper.putIfAbsentNotNull(map, "ad.us_privacy", advertisingInfo.usPrivacy)
    AdvertisingInfoHelper.putIfAbsentNotNull(map, "ad.msid", advertisingInfo.msid)
    AdvertisingInfoHelper.putIfAbsentNotNull(map, "ad.description_url", advertisingInfo.descriptionUrl)

    // ad.paln is left out for Chromecast requests, even when it is set.
    if (!isChromecast) {
        AdvertisingInfoHelper.putIfAbsentNotNull(map, "ad.paln", advertisingInfo.paln)
    }

    return map
}

/**
 * Custom entries are copied first and take precedence over the typed fields added below.
 */
internal fun buildPrePlayParams(advertisingInfo: AdvertisingInfo): Map<String, Any> {
    val p = advertisingInfo.custom.toMutableMap()

    AdvertisingInfoHelper.putIfAbsentNotNull(p, "aff", advertisingInfo.affiliate)
    AdvertisingInfoHelper.putIfAbsentNotNull(p, "nlsnAppID", advertisingInfo.nielsenAppId)
    AdvertisingInfoHelper.putIfAbsentNotNull(p, "nlsnDevGrp", advertisingInfo.nielsenDeviceGroup)
    AdvertisingInfoHelper.putIfAbsentNotNull(p, "authp", advertisingInfo.authenticationProvider)

    // Any casing of "LIVE" maps to "live", and any other non-blank value maps to "lf". For
    // example, "Live" gives "live" and "VOD" gives "lf". A null or blank value omits vdm.
    val vdm = when {
        advertisingInfo.videoDeliveryMethod.equals("LIVE", ignoreCase = true) -> "live"
        !advertisingInfo.videoDeliveryMethod.isNullOrBlank() -> "lf"
        else -> null
    }
    AdvertisingInfoHelper.putIfAbsentNotNull(p, "vdm", vdm)

    AdvertisingInfoHelper.putIfAbsentNotNull(p, "devOS", advertisingInfo.deviceOs)
    AdvertisingInfoHelper.putIfAbsentNotNull(p, "devType", advertisingInfo.deviceType)
    AdvertisingInfoHelper.putIfAbsentNotNull(p, "plt", advertisingInfo.platform)
    AdvertisingInfoHelper.putIfAbsentNotNull(p, "swid", advertisingInfo.swid)
    AdvertisingInfoHelper.putIfAbsentNotNull(p, "d_id", advertisingInfo.bundleId)

    // A null flag omits the key instead of sending a default.
    AdvertisingInfoHelper.putIfAbsentNotNull(p, "isAutoplay", advertisingInfo.isAutoPlay?.let { AdvertisingInfoHelper.boolToInt(it) })
    AdvertisingInfoHelper.putIfAbsentNotNull(p, "isMute", advertisingInfo.isMute?.let { AdvertisingInfoHelper.boolToInt(it) })

    AdvertisingInfoHelper.putIfAbsentNotNull(p, "vps", advertisingInfo.formatVideoPlayerSize)
    AdvertisingInfoHelper.putIfAbsentNotNull(p, "hip", advertisingInfo.hip)
    AdvertisingInfoHelper.putIfAbsentNotNull(p, "fcap", advertisingInfo.fcap)

    return p
}

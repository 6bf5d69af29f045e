/*
 * Flattens advertising fields into two maps: one of top-level ad request parameters and one of
 * custom targeting parameters. Each map starts from a fresh copy of the info's base or custom map,
 * so the originals are not modified. Each field is then offered under its request key through
 * putIfAbsentNotNull.
 */
package com.evtetec.media.playbacksession.ima

import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfoHelper

fun AdvertisingInfo.toAdRequestParams(): Map<String, Any> {
    return base.toMutableMap().apply {
        with(AdvertisingInfoHelper) {
            putIfAbsentNotNull("iu", iu)
            // The flags is_lat, vpmute and rdp go through boolToInt here, whereas the custom map
            // below passes isMute unconverted.
            putIfAbsentNotNull("is_lat", isLat?.let { it.boolToInt() })
            putIfAbsentNotNull("rdid", rdid)
            putIfAbsentNotNull("ppid", ppid)
            putIfAbsentNotNull("idType", idType)
            putIfAbsentNotNull("msid", msid)
            putIfAbsentNotNull("an", an)
            putIfAbsentNotNull("vpmute", isMute?.let { it.boolToInt() })
            putIfAbsentNotNull("us_privacy", getUsPrivacy())
            putIfAbsentNotNull("rdp", rdp?.let { it.boolToInt() })
        }
    }
}

fun AdvertisingInfo.toCustomParams(): Map<String, Any> {
    return custom.toMutableMap().apply {
        with(AdvertisingInfoHelper) {
            putIfAbsentNotNull("hip", hip)
            putIfAbsentNotNull("nlsnAppID", nielsenAppId)
            putIfAbsentNotNull("nlsnDevGrp", nielsenDeviceGroup)
            putIfAbsentNotNull("devOS", deviceOs)
            putIfAbsentNotNull("devType", deviceType)
            putIfAbsentNotNull("swid", swid)
            putIfAbsentNotNull("isAutoPlay", isAutoPlay)
            putIfAbsentNotNull("isMute", isMute)
            putIfAbsentNotNull("bundleID", bundleId)
            // The same rdid and US privacy values appear here under keys with a d_ prefix.
            putIfAbsentNotNull("d_id", rdid)
            putIfAbsentNotNull("vps", formatVideoPlayerSize())
            putIfAbsentNotNull("d_us_privacy", getUsPrivacy())
        }
    }
}

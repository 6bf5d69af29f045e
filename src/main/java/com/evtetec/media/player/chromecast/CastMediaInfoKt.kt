package com.evtetec.media.player.chromecast

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.framework.e as CastSession
import org.json.JSONObject

fun MediaInfo.copyMediaInfo(): MediaInfo =
    rebuildMediaInfo(this)

fun CastSession.setRemoteVolume(value: Double) {
    this.applyVolume(value)
}

/**
 * Builds a new MediaInfo from the original's fields. Custom data is copied keeping only the four
 * listed keys; any that are absent are skipped.
 */
private fun rebuildMediaInfo(mediaInfo: MediaInfo): MediaInfo {
    val builder = MediaInfo.a(mediaInfo.x())
        .d(mediaInfo.I())
    mediaInfo.F()?.let { builder.c(it) }

    mediaInfo.A()?.let {
        builder.b(JSONObject(it, arrayOf("authorizationPayload", "contentApi", "advertisingInfo", "config")))
    }

    return builder.a()
}

private fun CastSession.applyVolume(value: Double) {
    // Skips the call when the volume already equals the requested value.
    if (r() != value) {
        x(value)
    }
}

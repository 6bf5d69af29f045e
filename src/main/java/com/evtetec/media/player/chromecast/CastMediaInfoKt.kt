/*
 * Cast helpers: a MediaInfo copy keeps only the content id, the stream type, the content type and
 * filtered custom data, and the session volume is written only when it changes.
 */
package com.evtetec.media.player.chromecast

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.framework.CastSession
import org.json.JSONObject

fun MediaInfo.copyMediaInfo(): MediaInfo =
    rebuildMediaInfo(this)

fun CastSession.setRemoteVolume(value: Double) {
    this.applyVolume(value)
}

private fun rebuildMediaInfo(mediaInfo: MediaInfo): MediaInfo {
    val builder = MediaInfo.Builder(mediaInfo.contentId)
        .setStreamType(mediaInfo.streamType)
    mediaInfo.contentType?.let { builder.setContentType(it) }

    mediaInfo.customData?.let {
        // This JSONObject constructor copies only the listed keys that are present, so any other
        // custom data key is dropped.
        builder.setCustomData(JSONObject(it, arrayOf("authorizationPayload", "contentApi", "advertisingInfo", "config")))
    }

    return builder.build()
}

private fun CastSession.applyVolume(value: Double) {
    // Skips the write when the session already has the requested volume.
    if (volume != value) {
        volume = value
    }
}

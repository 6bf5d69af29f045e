/*
 * Holds the detected stream format plus an optional DRM key system and license URL.
 */
package com.evtetec.media.playbacksession.model

data class PlaybackConfig(
    val contentType: ContentType,
    val keySystem: DrmSystem? = null,
    val licenseUrl: String? = null
)

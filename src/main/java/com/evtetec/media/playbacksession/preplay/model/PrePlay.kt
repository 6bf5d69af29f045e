package com.evtetec.media.playbacksession.preplay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * Metadata from the Pre-play Service
 *
 * @property assetUrl The link to play back content
 * @property prefix The prefix
 * @property sid The session id of the request
 * @property drm Metadata about the drm content
 * @property ads Metadata about the ads content
 */
@JsonClass(generateAdapter = true)
data class PrePlay (
    @Json(name = "playURL")
    val assetUrl: String? = null,
    val prefix: String? = null,
    val sid: String? = null,
    val drm: Drm? = null,
    val ads: Ads? = null
)

package com.evtetec.media.playbacksession.preplay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Metadata about the Ads
 *
 * @property adBreaks a list of ad breaks
 */
@JsonClass(generateAdapter = true)
data class Ads(
        @Json(name = "breaks")
        val adBreaks: List<AdBreak>? = null
)

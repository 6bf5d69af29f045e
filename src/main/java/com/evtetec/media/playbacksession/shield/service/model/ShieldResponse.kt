package com.evtetec.media.playbacksession.shield.service.model

import com.squareup.moshi.JsonClass

/**
 * A model object that represents the data returned from the
 * shield service client.
 */
@JsonClass(generateAdapter = true)
data class ShieldResponse(
    val stream: String? = null,
    val streamInfo: ShieldStreamInfo? = null,
    val hasPassThroughAds: Boolean? = null,
    val hasEspnId3Heartbeats: Boolean? = null,
    val hasNielsenWatermarks: Boolean? = null,
    val commercialReplacement: String? = null
)

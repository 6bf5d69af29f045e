/*
 * Holds one ad break and its ads; any field missing from the JSON is left null or zero.
 */
package com.evtetec.media.playbacksession.preplay.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdBreak(
    val breakId: String? = null,
    val position: String? = null,
    val duration: Double = 0.0,
    val timeOffset: Double = 0.0,
    val ads: List<Ad>? = null,
    val events: AdEvents? = null
)

/*
 * Holds one ad's fields as parsed by Moshi, reading ad_id and creative_id from snake_case keys;
 * missing numbers default to zero and other fields to null.
 */
package com.evtetec.media.playbacksession.preplay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ad(
    @Json(name = "ad_id")
    val id: String? = null,
    val mimeType: String? = null,
    val duration: Double = 0.0,
    val events: AdEvents? = null,
    @Json(name = "creative_id")
    val creativeId: String? = null,
    val creative: String? = null,
    val apiFramework: String? = null,
    val width: Int = 0,
    val height: Int = 0
)

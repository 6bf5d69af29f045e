/*
 * Holds one ad break's details read from JSON, mapping snake_case keys such as ad_dur and
 * break_dur_req to Kotlin property names. Every field is nullable with a default: zero for most
 * numbers, -1.0 for the requested break duration, 1 for the ad count and null for the strings.
 */
package com.evtetec.media.walkman.exoplayer.metadata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdBreakData(
    @Json(name = "ad_dur") val duration: Double? = 0.0,
    @Json(name = "ad_index") val index: Int? = 0,
    @Json(name = "ad_offset") val offset: Double? = 0.0,
    @Json(name = "ad_slate") val slate: Int? = 0,
    @Json(name = "break_dur_act") val breakDuration: Double? = 0.0,
    @Json(name = "break_dur_req") val breakDurationReq: Double? = -1.0,
    @Json(name = "break_index") val breakIndex: Int? = 0,
    @Json(name = "dmm_data_not_ready") val dataNotReady: Int? = 0,
    @Json(name = "num_ads") val count: Int? = 1,
    val id: String? = null,
    @Json(name = "class") val type: String? = null,
    val startDate: String? = null
)

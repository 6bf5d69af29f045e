package com.evtetec.api.unison.component

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A component for use by ad slots.
 *
 * @param index The index of the ad slot
 * @param pathSuffix The path suffix or null
 * @param parameters A set of key-value parameters
 * @param adProfile The ad profile name or null
 * @param adStyle The ad style name or null
 */
@JsonClass(generateAdapter = true)
data class AdSlot(
    val index: Int,
    val pathSuffix: String? = null,
    val parameters: Map<String, String> = emptyMap(),
    @Json(name = "ap")
    val adProfile: String? = null,
    @Json(name = "style")
    val adStyle: String? = null,
)

/*
 * Describes one web service whose endpoint is read and written under the JSON key serviceUrl; both
 * values may be null.
 */
package com.evtetec.media.player.configuration.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebService(
    @Json(name = "serviceUrl") val endpoint: String? = null,
    val apiKey: String? = null
)

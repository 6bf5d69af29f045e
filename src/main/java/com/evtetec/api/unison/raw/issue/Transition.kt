/*
 * A timed transition whose type property uses the JSON key transition.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Transition(
        val duration: Double,
        @Json(name = "transition") val type: String
)

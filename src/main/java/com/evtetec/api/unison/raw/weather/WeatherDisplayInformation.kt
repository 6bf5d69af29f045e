/*
 * Labelled display value: required text with an optional title defaulting to empty.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherDisplayInformation(
    val title: String? = "",
    val value: String
)

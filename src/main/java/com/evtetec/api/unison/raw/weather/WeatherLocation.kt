/*
 * Named location with its zipcode; neither property has a default.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherLocation(
    val name: String,
    val zipcode: String
)

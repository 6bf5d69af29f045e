/*
 * Top-level weather payload: current conditions, forecast groups defaulting to empty, and
 * location.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherHeroNativeItems(
    val current: WeatherCurrentItem,
    val forecasts: List<WeatherForecast> = emptyList(),
    val location: WeatherLocation
)

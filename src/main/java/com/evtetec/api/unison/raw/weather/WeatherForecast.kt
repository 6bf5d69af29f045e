/*
 * Titled forecast group whose items default to empty when absent.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherForecast(
    val title: String,
    val items: List<ForecastDataItem> = emptyList()
)

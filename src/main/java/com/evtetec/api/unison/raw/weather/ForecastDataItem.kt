/*
 * One forecast entry: type, title and imageUrl are required, while high and low default to null.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForecastDataItem(
    val type: String,
    val title: String,
    val high: WeatherDisplayInformation? = null,
    val low: WeatherDisplayInformation? = null,
    val imageUrl: String,
)

/*
 * Current weather snapshot: five display readings plus the image URL and description are required,
 * while low and high default to null.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherCurrentItem(
        val low: WeatherDisplayInformation? = null,
        val high: WeatherDisplayInformation? = null,
        val wind: WeatherDisplayInformation,
        val pressure: WeatherDisplayInformation,
        val humidity: WeatherDisplayInformation,
        val feelsLike: WeatherDisplayInformation,
        val temperature: WeatherDisplayInformation,
        val imageUrl: String,
        val imageDescription: String,
)

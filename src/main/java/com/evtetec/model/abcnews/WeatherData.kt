/*
 * Holds one location's current conditions as strings, with humidity, wind and pressure as
 * MiddleItemDetail readings and a list of forecast items. The typealias below lets it also go by
 * WeatherForecast2.
 */
package com.evtetec.model.abcnews

import androidx.compose.runtime.Immutable

@Immutable
data class WeatherData(
    val location: String,
    val currentWeatherIconUrl: String,
    val currentTemp: String,
    val currentTempHigh: String,
    val currentTempLow: String,
    val currentTempFeel: String,
    val humidity: MiddleItemDetail,
    val wind: MiddleItemDetail,
    val pressure: MiddleItemDetail,
    val forecast: List<AbcWeatherComponentForecastItem>,
)

/** The name the weather cards use for [WeatherData]. */
typealias WeatherForecast2 = WeatherData

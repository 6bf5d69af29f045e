/*
 * Forecast item kinds, each paired with its lowercase type string.
 */
package com.evtetec.weather.model

enum class ForecastType(val value: String) {
    DAILY("daily"),
    HOURLY("hourly"),
    SUNRISE("sunrise"),
    SUNSET("sunset"),
}

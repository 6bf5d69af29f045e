/*
 * Contract for loading a weather forecast model from a URL.
 */
package com.evtetec.weather.repository

import com.evtetec.model.abcnews.WeatherForecast2
import io.reactivex.Single

interface WeatherRepository {
    fun loadWeather(url: String): Single<WeatherForecast2>
}

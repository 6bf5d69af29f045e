/*
 * Loads the raw hero forecast for a URL from the source and maps it to the display model with
 * toHeroModel; errors from the source pass through the Single unchanged.
 */
package com.evtetec.weather.repository

import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems
import com.evtetec.model.abcnews.WeatherForecast2
import com.evtetec.weather.location.repository.WeatherHeroSource
import io.reactivex.Single

internal class WeatherRepositoryImpl(
    private val fetchWeatherRepository: WeatherHeroSource
): WeatherRepository {

    override fun loadWeather(url: String): Single<WeatherForecast2> {
        return fetchWeatherRepository
            .loadForecast(url)
            .map(WeatherHeroNativeItems::toHeroModel)
    }
}

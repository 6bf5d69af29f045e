/*
 * Supplies weather data by location: forecasts come straight from the forecast API, while the
 * user's location takes two steps, resolving the WhoAmI URL from configuration and then asking the
 * location API for the user at that URL.
 */
package com.evtetec.abcnews.home.weather.repository

import com.evtetec.abcnews.application.configuration.endpoint.WhoAmIEndpointRepository
import com.evtetec.api.unison.LocationLookupApi
import com.evtetec.api.unison.WeatherForecastApi
import com.evtetec.api.unison.raw.weather.UserLocation
import com.evtetec.weather.location.repository.WeatherLocationLookupRepository
import io.reactivex.Single

class AbcWeatherLocationLookupRepository(private val abcWhoAmIApi: LocationLookupApi,
                                         private val abcWeatherForecastApi: WeatherForecastApi,
                                         private val abcWhoAmIConfigurationEndpointRepository: WhoAmIEndpointRepository)
    : WeatherLocationLookupRepository {

    override fun fetchWeatherHeroItems(forecastUrl: String, zipCode: String) =
            abcWeatherForecastApi.getForecast(forecastUrl, zipCode)


    /**
     * The location API is called only after the URL Single succeeds; if getWhoAmIUrl fails, no
     * request is made and its error is passed on unchanged.
     */
    override fun location(): Single<UserLocation> {
        return abcWhoAmIConfigurationEndpointRepository.getWhoAmIUrl()
                .flatMap { url: String -> abcWhoAmIApi.getUserLocation(url) }
    }



}

/*
 * Implements WeatherLocationLookupRepository on top of two Unison APIs and a topic endpoint.
 * Forecast requests go straight to WeatherForecastApi. The user-location lookup is a two-step
 * chain that feeds the result of the endpoint's fetchTopics into
 * LocationLookupApi.fetchUserLocation.
 */
package com.evtetec.abcnews.home.weather.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.application.configuration.endpoint.TopicEndpoint2
import com.evtetec.api.unison.LocationLookupApi
import com.evtetec.api.unison.WeatherForecastApi
import com.evtetec.api.unison.raw.weather.UserLocation
import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems
import com.evtetec.weather.location.repository.WeatherLocationLookupRepository
import io.reactivex.Single

@StabilityInferred(parameters = 0)
class ForecastRepository(
    private val abcWhoAmIApi: LocationLookupApi,
    private val abcWeatherForecastApi: WeatherForecastApi,
    private val abcWhoAmIConfigurationEndpointRepository: TopicEndpoint2
) : WeatherLocationLookupRepository {

    override fun fetchForecast(forecastUrl: String, zipCode: String): Single<WeatherHeroNativeItems> {
        return abcWeatherForecastApi.fetchForecast(forecastUrl, zipCode)
    }

    override fun getUserLocation(): Single<UserLocation> {
        // fetchUserLocation is not called until fetchTopics emits, and an error from either step
        // ends the returned Single with that error.
        return abcWhoAmIConfigurationEndpointRepository
            .fetchTopics()
            .flatMap { abcWhoAmIApi.fetchUserLocation(it) }
    }
}

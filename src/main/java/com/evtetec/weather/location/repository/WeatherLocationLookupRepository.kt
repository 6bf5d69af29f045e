/*
 * Contract for finding the device's location and fetching a forecast for a URL and zip code.
 */
package com.evtetec.weather.location.repository

import com.evtetec.api.unison.raw.weather.UserLocation
import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems
import io.reactivex.Single

interface WeatherLocationLookupRepository {
    fun getUserLocation(): Single<UserLocation>
    fun fetchForecast(forecastUrl: String, zipCode: String): Single<WeatherHeroNativeItems>
}

/*
 * Contract for searching locations by query text and looking one up by zip code.
 */
package com.evtetec.weather.location.repository

import com.evtetec.api.unison.raw.weather.WeatherLocation
import io.reactivex.Single

interface WeatherLocationSearchRepository {
    fun searchLocations(query: String): Single<List<WeatherLocation>>
    fun findByZipCode(zipcode: String): Single<WeatherLocation>
}

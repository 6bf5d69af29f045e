/*
 * Searches weather locations through the location API. Each call waits for the base URL from the
 * endpoint repository, runs the search against it, and converts the raw response with the mapper.
 * A free-text query returns the whole mapped list, while a zipcode search keeps only the first
 * location.
 */
package com.evtetec.abcnews.home.weather.repository

import com.evtetec.abcnews.application.configuration.endpoint.EndpointRepository
import com.evtetec.abcnews.unison.api.LocationRepositoriesMapping
import com.evtetec.api.unison.LocationApi
import com.evtetec.api.unison.raw.weather.WeatherLocation
import com.evtetec.log.LogManager
import com.evtetec.weather.location.repository.WeatherLocationRepository
import io.reactivex.Single

class AbcWeatherLocationRepository (private val mapper: LocationRepositoriesMapping,
                                    private val endpointRepository: EndpointRepository,
                                    private val locationApi: LocationApi) : WeatherLocationRepository {


    /**
     * Every search runs against the current base URL; an error from baseUrl ends the Single before
     * any search is sent.
     */
    override fun location(query: String): Single<List<WeatherLocation>> =
        endpointRepository.baseUrl
            .flatMap {
                locationApi.searchLocations(it, query)
            }
            .map {
                mapper.toWeatherLocations(it)
            }

    override fun locationByZipcode(zipcode: String) =
        endpointRepository.baseUrl.flatMap {
            // The error handler sits inside flatMap, so only failures of the zipcode search are
            // logged before the error is passed on; a failing baseUrl still errors.
            locationApi.searchByZipcode(it, zipcode)
                .doOnError { exception ->
                    LogManager.defaultLogger().error(exception,"locationByZipcode failed, maybe due to an invalid zipcode. zipcode value = $zipcode")
                }
        }.map {
            // If the mapper returns an empty list, first() throws NoSuchElementException, which
            // the Single emits as an error; the doOnError above does not log this case.
            mapper.toWeatherLocations(it).first()
        }

}

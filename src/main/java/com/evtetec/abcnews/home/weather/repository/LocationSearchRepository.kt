/*
 * Implements WeatherLocationSearchRepository by first getting a value from FeedEndpoint.fetchFeed
 * and then passing it, with the caller's input, to LocationApi. Both lookups follow this pattern
 * and convert the raw response through WeatherLocationMapper.getWeatherLocations. An error from
 * the endpoint or the API ends the returned Single.
 */
package com.evtetec.abcnews.home.weather.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.application.configuration.endpoint.FeedEndpoint
import com.evtetec.abcnews.unison.api.WeatherLocationMapper
import com.evtetec.api.unison.LocationApi
import com.evtetec.api.unison.raw.weather.WeatherLocation
import com.evtetec.log.LogRegistry
import com.evtetec.weather.location.repository.WeatherLocationSearchRepository
import io.reactivex.Single

@StabilityInferred(parameters = 0)
class LocationSearchRepository(
    private val mapper: WeatherLocationMapper,
    private val endpointRepository: FeedEndpoint,
    private val locationApi: LocationApi
) : WeatherLocationSearchRepository {

    /**
     * Returns every location the mapper produces for the query, which may be an empty list.
     */
    override fun searchLocations(query: String): Single<List<WeatherLocation>> {
        return endpointRepository
            .fetchFeed()
            .flatMap { locationApi.searchLocations(it, query) }
            .map(mapper::getWeatherLocations)
    }

    /**
     * Keeps only the first mapped location. An empty mapped list makes first() throw
     * NoSuchElementException, which RxJava delivers as an error on the returned Single.
     */
    override fun findByZipCode(zipcode: String): Single<WeatherLocation> {
        return endpointRepository
            .fetchFeed()
            .flatMap {
                locationApi
                        .fetchLocations(it, zipcode)
                        .doOnError { error ->
                            LogRegistry.debugSink.logThrowableWithMessage(error, "locationByZipcode failed, maybe due to an invalid zipcode. zipcode value = $zipcode")
                            // A failed lookup, such as an invalid zip code, is logged at debug
                            // level before the error is passed on to the caller.
                        }
            }
            .map(mapper::getWeatherLocations)
            .map { it.first() }
    }
}

/*
 * Declares fetchWeatherFeed, resolved from FETCH_WEATHER_FEED and then given the profile query.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface WeatherFeedEndpoint {
    fun fetchWeatherFeed(): Single<String>
}

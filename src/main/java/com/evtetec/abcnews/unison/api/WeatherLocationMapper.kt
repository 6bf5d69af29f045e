/*
 * Turns a location lookup response into weather locations, falling back to a single blank
 * placeholder when the response lists none.
 */
package com.evtetec.abcnews.unison.api

import com.evtetec.api.unison.raw.LocationResponse
import com.evtetec.api.unison.raw.Locations
import com.evtetec.api.unison.raw.weather.WeatherLocation

class WeatherLocationMapper {

    private fun defaultLocations(): List<WeatherLocation> {
        return listOf(
            WeatherLocation(name = "", zipcode = "")
        )
    }

    private fun toWeatherLocation(locationResponse: LocationResponse): WeatherLocation {
        // The display name joins the city and the full state name, for example city Austin and
        // stateFull Texas give "Austin, Texas".
        return WeatherLocation(
            name = "${locationResponse.city}, ${locationResponse.stateFull}",
            zipcode = locationResponse.zipcode
        )
    }

    private fun mapLocations(locations: Locations): List<WeatherLocation> {
        return locations.locations.asSequence().map { location -> toWeatherLocation(location) }.toList()
    }

    fun getWeatherLocations(locations: Locations): List<WeatherLocation> {
        val mapped = mapLocations(locations = locations)

        // This guarantees callers never receive an empty list.
        return mapped.ifEmpty {
            defaultLocations()
        }
    }
}

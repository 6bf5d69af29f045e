package com.evtetec.weather.location.viewmodel

import com.evtetec.api.unison.raw.weather.WeatherLocation
import com.evtetec.mvi.MviResult

/**
 * LocationResults are emitted by the [LocationActor] and drive changes of the view state.
 */
sealed class LocationResult : MviResult {

    object PermissionDenied : LocationResult()

    /**
     * Emitted for OpenSettings, or for CheckPermissions when the stored denied flag is set and the
     * permission is still missing.
     */
    object ShowSettings : LocationResult()

    /**
     * This result represents a change of the query entered by the user
     */
    data class QueryUpdated(val query: String) : LocationResult()

    /**
     * This result represents a location change which can happen as a result of a user selecting
     * a new location, or a location retrieved for the user
     */
    data class LocationUpdate(val location: WeatherLocation) : LocationResult()

    object LocationError : LocationResult()

    /**
     * This result represents user action which clears the query
     */
    object SearchCleared : LocationResult()

    /**
     * Emitted instead of a search when the query has fewer than three characters.
     */
    object QueryTooShort : LocationResult()

    /**
     * This result represents the location loaded from the last saved zip code
     */
    data class Initialize(val location: WeatherLocation) : LocationResult()

    /**
     * This result represents the locations found for a query
     */
    data class LocationFetched(val location: List<WeatherLocation>) : LocationResult()

    /**
     * This result defines the process of resetting the location changes
     */
    object Reset : LocationResult()
}

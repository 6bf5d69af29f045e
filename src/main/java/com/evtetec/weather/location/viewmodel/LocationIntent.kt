package com.evtetec.weather.location.viewmodel

import com.evtetec.mvi.MviIntent

/**
 * LocationIntent defines the use cases handled by the [LocationActor].
 */
sealed class LocationIntent : MviIntent {

    /**
     * [FetchLocations] is intended to retrive weather locations from the [WeatherLocationSearchRepository]
     * and present the user with a list of selectable options.
     */
    data class FetchLocations(val query: String) : LocationIntent()

    /**
     * This use case will attempt to load the users last saved zip code
     * and look up the matching location.
     */
    object LoadLastSavedLocation : LocationIntent()

    /**
     * This use case marks the location permission as denied and resets the state.
     */
    object ResetLocationPreference : LocationIntent()

    /**
     * This use case will be used in order to retrieve the users location.
     */
    object RequestUserLocation : LocationIntent()

    /**
     * This use case will be used by the user action to reset the value contained in the query
     */
    object ClearQuery : LocationIntent()

    /**
     * This use case resets the state.
     */
    object Start : LocationIntent()

    /**
     * This use case will be used by the user action to notify that the query has changed.
     */
    data class QueryUpdated(val query: String) : LocationIntent()

    /**
     * Checks whether the settings should be shown because the location permission was denied.
     */
    object CheckPermissions : LocationIntent()

    /**
     * This use case will be used when the user has changed the location manually
     */
    data class ManualLocationUpdate(val zipcode: String) : LocationIntent()

    /**
     * This use case will be used to open the settings.
     */
    object OpenSettings : LocationIntent()
}

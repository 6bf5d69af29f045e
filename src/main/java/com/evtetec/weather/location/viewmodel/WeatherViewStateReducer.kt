/*
 * Maps each LocationResult to the next WeatherLocationViewState: Initialize starts from a fresh
 * state, and every other result copies the current state with only the fields it affects changed.
 * Setting a query turns the progress flag on, and fetched results or a too-short query turn it off
 * again.
 */
package com.evtetec.weather.location.viewmodel

import com.evtetec.mvi.MviReducer

class WeatherViewStateReducer: MviReducer<LocationResult, WeatherLocationViewState> {

    override fun reduce(
        currentViewState: WeatherLocationViewState,
        result: LocationResult
    ): WeatherLocationViewState {
        // reduce each individual change into view state
        return when (result) {
            is LocationResult.Initialize -> {
                // Initialize builds a fresh state from the location alone, so query,
                // locations, progress and dialog state fall back to their defaults.
                WeatherLocationViewState(location = result.location)
            }
            is LocationResult.LocationUpdate -> {
                // A new location also hides the permission dialog, so a dialog shown after a
                // denial closes once a location arrives.
                currentViewState.copy(
                    location = result.location,
                    permissionDialogState = PermissionDialogState.HIDDEN
                )
            }
            // A denial only shows the dialog; location and search fields are kept.
            LocationResult.PermissionDenied -> {
                currentViewState.copy(
                    permissionDialogState = PermissionDialogState.VISIBLE
                )
            }
            // Reset hides the dialog without touching the location or search results.
            LocationResult.Reset -> {
                currentViewState.copy(
                    permissionDialogState = PermissionDialogState.HIDDEN
                )
            }

            is LocationResult.LocationFetched -> {
                // The fetched list replaces any earlier results and ends the progress that
                // QueryUpdated started.
                currentViewState.copy(
                    locations = result.location,
                    showProgress = false
                )
            }

            is LocationResult.QueryTooShort -> {
                // No search runs for a short query, so progress is cleared while the old locations
                // stay.
                currentViewState.copy(showProgress = false)
            }

            is LocationResult.SearchCleared -> {
                // Clearing the search returns the same state object unchanged, so query and
                // locations keep their values here.
                currentViewState
            }

            is LocationResult.QueryUpdated -> {
                // Progress stays on until a LocationFetched or QueryTooShort result turns it off.
                currentViewState.copy(
                    query = result.query,
                    showProgress = true
                )
            }

            // LocationError and ShowSettings don't change the view state.
            LocationResult.LocationError -> { currentViewState }
            LocationResult.ShowSettings -> { currentViewState }
        }
    }
}

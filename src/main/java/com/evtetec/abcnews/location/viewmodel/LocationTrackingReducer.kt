/*
 * Folds results into the view state: PermissionMissing keeps the state as it is, and
 * TrackingDecided copies its enabled flag into trackingEnabled.
 */
package com.evtetec.abcnews.location.viewmodel

import com.evtetec.mvi.MviReducer

class LocationTrackingReducer : MviReducer<LocationTrackingResult, LocationTrackingViewState> {

    /**
     * Exhaustive over the sealed results.
     */
    override fun reduce(
        currentViewState: LocationTrackingViewState,
        result: LocationTrackingResult
    ): LocationTrackingViewState = when (result) {
        is LocationTrackingResult.PermissionMissing -> currentViewState
        is LocationTrackingResult.TrackingDecided -> currentViewState.copy(trackingEnabled = result.enabled)
    }
}

package com.evtetec.abcnews.location.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectFactory

/**
 * Asks the system for the location permission.
 */
object RequestLocationPermissionEffect : SideEffect

/**
 * Closes the screen once location tracking is decided.
 */
object CloseEffect : SideEffect

class LocationTrackingSideEffectFactory :
    SideEffectFactory<LocationTrackingResult, LocationTrackingViewState> {

    override fun createSideEffect(
        result: LocationTrackingResult,
        currentViewState: LocationTrackingViewState,
        nextViewState: LocationTrackingViewState
    ): SideEffect = when (result) {
        is LocationTrackingResult.PermissionMissing -> RequestLocationPermissionEffect
        is LocationTrackingResult.TrackingDecided -> CloseEffect
    }
}

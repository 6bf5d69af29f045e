/*
 * Chooses a one-off side effect for each location result, ignoring both view states.
 */
package com.evtetec.weather.location.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectFactory

class LocationSideEffectFactory :
    SideEffectFactory<LocationResult, WeatherLocationViewState> {

    /**
     * LocationUpdate and SearchCleared reset the query, ShowSettings opens settings; every other
     * result, Initialize included, gives null.
     */
    override fun createSideEffect(
        result: LocationResult,
        currentViewState: WeatherLocationViewState,
        nextViewState: WeatherLocationViewState
    ): SideEffect? = when (result) {
        is LocationResult.LocationUpdate -> ResetQueryEffect
        is LocationResult.SearchCleared -> ResetQueryEffect
        is LocationResult.ShowSettings -> OpenSettingsEffect
        else -> null
    }
}

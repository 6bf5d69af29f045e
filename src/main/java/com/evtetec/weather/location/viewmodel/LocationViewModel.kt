/*
 * Builds the location screen's view model by handing its six collaborators to MviViewModel.
 */
package com.evtetec.weather.location.viewmodel

import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker

/**
 * Arguments reach the superclass with defaultViewState before sideEffectFactory, the reverse of
 * this constructor's order.
 */
class LocationViewModel(
    resultFactory: LocationActor,
    viewStateFactory: WeatherViewStateReducer,
    sideEffectFactory: LocationSideEffectFactory,
    defaultViewState: WeatherLocationViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: MviTracker
) : MviViewModel<LocationIntent, LocationResult, WeatherLocationViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)

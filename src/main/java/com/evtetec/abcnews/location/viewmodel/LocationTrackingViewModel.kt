/*
 * Hands the screen's actor, reducer and side effect factory to the shared MviViewModel base. In
 * the base call, the default state comes before the side effect factory.
 */
package com.evtetec.abcnews.location.viewmodel

import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker

class LocationTrackingViewModel(
    resultFactory: LocationTrackingActor,
    viewStateFactory: LocationTrackingReducer,
    sideEffectFactory: LocationTrackingSideEffectFactory,
    defaultViewState: LocationTrackingViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: MviTracker
) : MviViewModel<LocationTrackingIntent, LocationTrackingResult, LocationTrackingViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)

/*
 * Binds this screen's actor, reducer, side-effect factory, starting state, exception handler and
 * tracker to the shared MVI view model base, adding no behaviour of its own.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingViewAction

/**
 * The base expects the actor as resultFactory and the reducer as viewStateFactory.
 */
class BrowseLandingViewModel(
    resultFactory: BrowseLandingActor,
    viewStateFactory: BrowseLandingReducer,
    sideEffectFactory: BrowseLandingSideEffectFactory,
    defaultViewState: BrowseLandingViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: MviTracker
) : MviViewModel<BrowseLandingViewAction, BrowseLandingResult, BrowseLandingViewState>(
    resultFactory = resultFactory,
    viewStateFactory = viewStateFactory,
    defaultViewState = defaultViewState,
    sideEffectFactory = sideEffectFactory,
    exceptionHandler = exceptionHandler,
    breadCrumber = breadCrumber
)

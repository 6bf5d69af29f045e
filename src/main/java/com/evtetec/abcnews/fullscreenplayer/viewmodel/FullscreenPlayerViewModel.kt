/*
 * Wires the fullscreen player's result factory, reducer and side-effect factory into the shared
 * MVI view model base. The base takes the default state before the side-effect factory, so the
 * arguments are passed in a different order from this constructor's parameters.
 */
package com.evtetec.abcnews.fullscreenplayer.viewmodel

import com.evtetec.abcnews.fullscreenplayer.FullscreenIntent
import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker

class FullscreenPlayerViewModel(
    resultFactory: FullscreenPlayerResultFactory,
    viewStateFactory: FullscreenPlayerReducer,
    sideEffectFactory: FullscreenPlayerSideEffectFactory,
    defaultViewState: FullscreenPlayerViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: MviTracker
) : MviViewModel<FullscreenIntent, FullscreenPlayerResult, FullscreenPlayerViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)

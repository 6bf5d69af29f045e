/*
 * Wires the intent-to-event factory, reducer, side-effect factory, default state, exception
 * handler and tracker into the generic MVI view model; the class itself adds no behavior.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.media.video.view.PlayerIntent
import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker

/**
 * The base constructor takes the default view state before the side-effect factory, the reverse of
 * this constructor's order.
 */
class PlayerViewModel constructor(
    resultFactory: VideoViewModel,
    viewStateFactory: VideoPlayerReducer,
    sideEffectFactory: PlayerSideEffectFactory,
    defaultViewState: VideoPlayerViewState,
    exceptionHandler: (exception: Throwable) -> Unit,
    breadCrumber: MviTracker
) : MviViewModel<PlayerIntent, PlayerEvent, VideoPlayerViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
) {
}

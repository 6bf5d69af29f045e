/*
 * Binds the player's intent processor, reducer, side-effect factory, default state, error handler
 * and tracker to the generic MviViewModel, fixing its intent, result and view-state types.
 */
package com.evtetec.abcnews.extendedplayer.viewmodel

import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker

class PlayerViewModel(
    resultFactory: PlayerIntentProcessor,
    viewStateFactory: ExtendedPlayerReducer,
    defaultViewState: ExtendedPlayerViewState,
    sideEffectFactory: PlayerSideEffectFactory,
    exceptionHandler: ((Throwable) -> Unit),
    breadCrumber: MviTracker,
) : MviViewModel<PlayerIntent, PlayerResult, ExtendedPlayerViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)

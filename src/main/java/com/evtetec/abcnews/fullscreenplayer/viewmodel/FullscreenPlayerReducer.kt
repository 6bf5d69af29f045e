/*
 * Folds fullscreen-player results into view state: only CloseResult changes it, by setting
 * shouldClose, and every other result returns the current state unchanged.
 */
package com.evtetec.abcnews.fullscreenplayer.viewmodel

import com.evtetec.mvi.MviReducer

class FullscreenPlayerReducer : MviReducer<FullscreenPlayerResult, FullscreenPlayerViewState> {
    override fun reduce(
        currentViewState: FullscreenPlayerViewState,
        result: FullscreenPlayerResult
    ): FullscreenPlayerViewState {
        return when (result) {
            FullscreenPlayerResult.CloseResult -> currentViewState.copy(shouldClose = true)
            else -> currentViewState
        }
    }
}

/*
 * Picks which player results also produce a one-time side effect. OpenBrowser and Share become
 * side effects with their fields copied unchanged; every other result yields null. Neither view
 * state is read.
 */
package com.evtetec.abcnews.extendedplayer.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectFactory

class PlayerSideEffectFactory :
    SideEffectFactory<PlayerResult, ExtendedPlayerViewState> {
    override fun createSideEffect(
        result: PlayerResult,
        currentViewState: ExtendedPlayerViewState,
        nextViewState: ExtendedPlayerViewState
    ): SideEffect? {
        // Every subtype is listed with no else branch, so a new PlayerResult breaks compilation
        // here until it is given a side effect or null.
        return when (result) {
            is PlayerResult.OpenBrowser -> PlayerSideEffect.OpenBrowser(result.url)
            is PlayerResult.Share -> PlayerSideEffect.Share(result.videoId, result.title, result.url)
            is PlayerResult.Initialize,
            is PlayerResult.PlayVideo,
            is PlayerResult.UpdatePlaylist,
            is PlayerResult.UpdateSchedule,
            is PlayerResult.PlayNextVideo,
            is PlayerResult.PipMode,
            is PlayerResult.VideoEnterPresentationMode,
            is PlayerResult.VideoExitPresentationMode,
            -> null
        }
    }
}

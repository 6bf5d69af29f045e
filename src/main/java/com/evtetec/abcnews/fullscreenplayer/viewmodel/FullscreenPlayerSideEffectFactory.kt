/*
 * Maps each fullscreen result to the side effect the view must run and ignores both view states;
 * the reducer handles closing through state instead.
 */
package com.evtetec.abcnews.fullscreenplayer.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectFactory

class FullscreenPlayerSideEffectFactory : SideEffectFactory<FullscreenPlayerResult, FullscreenPlayerViewState> {

    override fun createSideEffect(
        result: FullscreenPlayerResult,
        currentViewState: FullscreenPlayerViewState,
        nextViewState: FullscreenPlayerViewState
    ): SideEffect? {
        // CloseResult falls into else and yields null, meaning no side effect; for example,
        // ShareResult("v1", null, null) becomes Share("v1", null, null) with the null title and
        // url kept.
        return when (result) {
            is FullscreenPlayerResult.OpenBrowser -> {
                FullscreenPlayerSideEffect.OpenBrowser(
                    result.url
                )
            }
            is FullscreenPlayerResult.ShareResult -> {
                FullscreenPlayerSideEffect.Share(
                    result.videoId,
                    result.title,
                    result.url
                )
            }
            is FullscreenPlayerResult.ExtendedPlayer -> {
                FullscreenPlayerSideEffect.ExtendedPlayer(
                    result.video
                )
            }
            else -> null
        }
    }
}

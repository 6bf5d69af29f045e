/*
 * Turns each fullscreen intent into a stream of at most one result, copying the intent's fields
 * across, before the reducer and the side-effect factory see it.
 */
package com.evtetec.abcnews.fullscreenplayer.viewmodel

import com.evtetec.abcnews.fullscreenplayer.FullscreenIntent
import com.evtetec.mvi.MviIntentProcessor
import io.reactivex.Observable

class FullscreenPlayerResultFactory : MviIntentProcessor<FullscreenIntent, FullscreenPlayerResult> {
    override fun process(intent: FullscreenIntent): Observable<FullscreenPlayerResult> {
        // Initialize yields an empty stream, so it reaches neither the reducer nor the side-effect
        // factory; ExtendedPlayer's videoId becomes the result's video field.
        return when (intent) {
            FullscreenIntent.Close -> Observable.just(FullscreenPlayerResult.CloseResult)
            is FullscreenIntent.OpenBrowser -> Observable.just(FullscreenPlayerResult.OpenBrowser(intent.url))
            is FullscreenIntent.Share -> Observable.just(FullscreenPlayerResult.ShareResult(intent.videoId, intent.title, intent.url))
            is FullscreenIntent.ExtendedPlayer -> Observable.just(FullscreenPlayerResult.ExtendedPlayer(intent.videoId))
            is FullscreenIntent.Initialize -> Observable.empty()
        }
    }
}

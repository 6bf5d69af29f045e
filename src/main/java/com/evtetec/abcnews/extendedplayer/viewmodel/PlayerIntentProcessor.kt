/*
 * Turns each player intent into a PlayerResult wrapped in an Observable, which feeds the MVI
 * pipeline that PlayerViewModel sets up. Only Initialize and PlayVideo have effects beyond that:
 * they add the video id to the shared query builder and dispatch an event through the courier
 * chain. Every other branch copies the intent's fields into the matching result. The when
 * expression has no else branch, so adding a PlayerIntent subtype fails to compile until it is
 * handled here.
 */
package com.evtetec.abcnews.extendedplayer.viewmodel

import com.evtetec.abcnews.extendedplayer.event.PlayerFullscreenEvent
import com.evtetec.abcnews.extendedplayer.event.PlayerOpenEvent
import com.evtetec.abcnews.extendedplayer.injection.ExtendedPlayerQuery
import com.evtetec.courier.EventChainNode
import com.evtetec.extension.rx.justObservable
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.mvi.MviIntentProcessor
import io.reactivex.Observable

class PlayerIntentProcessor(
    private val castConnectionService: CastState?,
    private val courier: EventChainNode,
    private val builder: ExtendedPlayerQuery.Builder,
) : MviIntentProcessor<PlayerIntent, PlayerResult> {

    override fun process(intent: PlayerIntent): Observable<PlayerResult> {
        return when (intent) {
            is PlayerIntent.Initialize -> {
                // The builder is shared with the query side, so the video id is recorded before
                // the open event goes out or the initial result is built.
                builder.addVideoId(intent.videoId)
                courier.dispatch(PlayerOpenEvent)
                val videoId = intent.videoId
                // startMuted is true only when a cast service is injected and reports cast as
                // available; a null service gives false.
                val startMuted = castConnectionService?.isCastAvailable
                    ?: false
                Observable.just(PlayerResult.Initialize(videoId, startMuted))
            }

            is PlayerIntent.PlayVideo -> {
                // Unlike Initialize, playing a video sends the fullscreen event and carries no
                // mute decision.
                builder.addVideoId(intent.videoId)
                courier.dispatch(PlayerFullscreenEvent)
                Observable.just(PlayerResult.PlayVideo(intent.videoId))
            }

            is PlayerIntent.VideoEnterPresentationMode -> {
                // Only the player id reaches the result; the intent's orientation flag is not
                // copied.
                PlayerResult.VideoEnterPresentationMode(intent.playerId).justObservable()
            }

            is PlayerIntent.VideoExitPresentationMode -> {
                PlayerResult.VideoExitPresentationMode(intent.playerId).justObservable()
            }

            is PlayerIntent.UpdatePlaylist -> {
                PlayerResult.UpdatePlaylist(intent.videoIds).justObservable()
            }

            is PlayerIntent.PlayNextVideo -> {
                PlayerResult.PlayNextVideo(intent.type).justObservable()
            }

            is PlayerIntent.PipMode -> {
                // The intent's video id is not copied; the result carries only the PiP state.
                PlayerResult.PipMode(intent.piPState).justObservable()
            }

            is PlayerIntent.UpdateSchedule -> {
                PlayerResult.UpdateSchedule(intent.airingId).justObservable()
            }

            is PlayerIntent.OpenBrowser -> {
                PlayerResult.OpenBrowser(intent.url).justObservable()
            }

            is PlayerIntent.Share -> {
                PlayerResult.Share(intent.videoId, intent.title, intent.url).justObservable()
            }
        }
    }
}

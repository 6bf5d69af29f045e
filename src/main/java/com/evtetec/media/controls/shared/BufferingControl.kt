/*
 * Drives a single buffering view from player state; start hides the view and stop shows it.
 * addSubscriptions emits the current player state first, then follows playback events and maps
 * each state to start or stop. initialBuffering stays true until the first PLAYING state and
 * decides whether SEEKING shows the view.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.log.LogRegistry
import com.evtetec.media.controls.ControllerBase
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.common.event.PlayerState
import io.reactivex.rxkotlin.subscribeBy

internal class BufferingControl(
        private val bufferingView: View
) : ControllerBase() {

    /**
     * True until the first PLAYING state; while it is true, a SEEKING state shows the view.
     */
    private var initialBuffering = true

    private fun logPlaybackError(error: Throwable) = LogRegistry.debugSink.logThrowable(error)

    private fun onPlaybackEvent(player: MediaPlayer, state: PlayerState) {
        when (state) {
            PlayerState.UNKNOWN, PlayerState.READY -> stop()
            PlayerState.PLAYING -> {
                start()
                initialBuffering = false
            }
            PlayerState.SEEKING -> {
                if (initialBuffering) {
                    stop()
                }
            }
            PlayerState.PAUSED -> start()
            PlayerState.BUFFERING -> {
                // BUFFERING shows the view only if the player reports that it is playing;
                // otherwise the previous visibility stays.
                if (player.isPlaying) {
                    stop()
                }
            }
            PlayerState.FAILED, PlayerState.ENDED -> start()
        }
    }

    override fun addSubscriptions(player: MediaPlayer) {
        // startWith emits the current state first, so the view matches the player before any new
        // event arrives; handlers run on the thread that emits the event.
        addDisposable(player.playbackEventObservable().startWith(player.playerState)
                .subscribeBy(onError = this::logPlaybackError,
                        onNext = { onPlaybackEvent(player, it) }))
    }

    override fun start() = bufferingView.makeInvisible()

    override fun stop() = bufferingView.makeVisible()
}

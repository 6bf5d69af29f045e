/*
 * Shows a replay icon once playback has ended and emits Replay events, either from a user click or
 * when playback restarts by itself after ending. An ENDED state sets ended. It is cleared by a
 * click, by a player from playerObservable, or by PLAYING or BUFFERING after the end. start hides
 * the icon as gone, and stop shows it only while ended is true.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.common.event.PlayerState
import com.jakewharton.rxbinding3.view.clicks

internal class ReplayControl(
        private val replayIcon: View
) : ControlEventSource() {

    // whether playback has ended, to know when to show or hide
    private var ended = false

    init {
        addDisposable(replayIcon
                .clicks()
                .subscribe(this::dispatchReplayClick))
    }

    /**
     * Clearing ended before the event keeps the next PLAYING state from also emitting a non-user
     * Replay.
     */
    private fun onReplayClicked() {
        ended = false
        start()
        eventSubject.onNext(PlayerControlEvent.Replay())
    }

    private fun dispatchReplayClick(@Suppress("UNUSED_PARAMETER") unit: Unit) = onReplayClicked()

    private fun onPlayerEvent(state: PlayerState) {
        if (state == PlayerState.ENDED) {
            // PLAYING or BUFFERING after ENDED means playback restarted without a click on the
            // icon, so it is reported as Replay(fromUser = false).
            ended = true
        } else if (ended && (state == PlayerState.PLAYING ||
                        state == PlayerState.BUFFERING)) {
            ended = false
            eventSubject.onNext(PlayerControlEvent.Replay(fromUser = false))
        }
        // This runs for every state, so the icon's visibility is set from ended after each event.
        replayIcon.setVisibilityWithCallback(ended)
    }

    private fun dispatchPlayerEvent(state: PlayerState) = onPlayerEvent(state)

    private fun onPlayerReady(@Suppress("UNUSED_PARAMETER") player: MediaPlayer) {
        ended = false
        start()
    }

    private fun dispatchPlayerReady(player: MediaPlayer) = onPlayerReady(player)

    override fun start() = replayIcon.makeGone()

    override fun addSubscriptions(player: MediaPlayer) {
        addDisposable(player.playbackEventObservable()
                .startWith(player.playerState)
                .subscribe { dispatchPlayerEvent(it) })

        addDisposable(player.playerObservable()
                .subscribe(this::dispatchPlayerReady))
    }

    override fun stop() {
        if (ended) {
            replayIcon.makeVisible()
        }
    }
}

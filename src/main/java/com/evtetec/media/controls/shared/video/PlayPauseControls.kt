/*
 * Drives a single image view that toggles playback: clicks become Play or Pause events, and player
 * states update the view's activated flag, content description and visibility. attach seeds the
 * view from player.isPlaying, then subscribes to playback states and clicks, holding both
 * subscriptions as disposables of the base source. Three flags are shared across the handlers:
 * viewVisible decides whether stop() may reveal the view, shown records whether stop() ran more
 * recently than start(), and awaitingFirstPlay stays true until the first PLAYING state. Events
 * built from player states carry false, while events from clicks carry true.
 */
package com.evtetec.media.controls.shared.video

import android.widget.ImageView
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setEmptyRoleDescription
import com.evtetec.log.LogRegistry
import com.evtetec.media.controls.ActivityModule
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.common.event.PlayerState
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.subscribeBy

internal class PlayPauseControls(
    private val playPauseView: ImageView,
    ) : ControlEventSource() {

    /**
     * Cleared on buffering during playback, on end, and on seeking before first play, so a later
     * stop() leaves the view hidden; updateState sets it back to true.
     */
    private var viewVisible = true
    private var awaitingFirstPlay = true
    private var shown = false

    private val playDescription = this.playPauseView.context.getString(ActivityModule.playDescription)
    private val pauseDescription = this.playPauseView.context.getString(ActivityModule.pauseDescription)

    private fun ensureVisible() {
        this.playPauseView.setEmptyRoleDescription()
    }

    private fun updateState(isPlaying: Boolean) {
        this.playPauseView.isActivated = isPlaying
        this.playPauseView.contentDescription = if (isPlaying) {
            this.pauseDescription
        } else {
            this.playDescription
        }
        this.viewVisible = true

        // Once stop() has run, each state change calls it again, so a view hidden by buffering or
        // seeking reappears with the new icon.
        if (this.shown) {
            this.stop()
        }
    }

    private fun subscribeClicks() {
        addDisposable(
            this.playPauseView
                .clicks()
                .subscribeBy(onNext = { this.onClicked() })
        )
    }

    private fun onClicked() {
        // The activated flag mirrors the last reported playing state, so a click while playing
        // asks to pause and any other click asks to play.
        if (this.playPauseView.isActivated) {
            this.eventSubject.onNext(PlayerControlEvent.Pause(true))
        } else {
            this.eventSubject.onNext(PlayerControlEvent.Play(true))
        }
    }

    private fun observeState(player: MediaPlayer) {
        // startWith replays the current state first, so the view matches the player even if no
        // playback event arrives after subscribing.
        addDisposable(
            player
                .playbackEventObservable()
                .startWith(player.playerState)
                .subscribeBy(
                    onError = { this.logError(it) },
                    onNext = { this.onPlayerEvent(player, it) }
                )
        )
    }

    private fun logError(error: Throwable) {
        LogRegistry.debugSink.logThrowable(error)
    }

    private fun onPlayerEvent(player: MediaPlayer, event: PlayerState) = when (event) {
        PlayerState.PLAYING -> this.onPlaying()
        PlayerState.PAUSED -> this.onPaused()
        PlayerState.BUFFERING -> this.onBuffering(player)
        PlayerState.ENDED -> this.onEnded()
        PlayerState.SEEKING -> this.onSeeking()
        PlayerState.UNKNOWN, PlayerState.READY, PlayerState.FAILED -> Unit
    }

    private fun onBuffering(player: MediaPlayer) {
        // The view hides only while playback is still running; buffering while paused keeps it
        // shown, though Dismiss is emitted either way.
        if (player.isPlaying) {
            this.viewVisible = false
            this.playPauseView.makeInvisible()
        }

        this.eventSubject.onNext(PlayerControlEvent.Dismiss)
    }

    private fun onEnded() {
        this.viewVisible = false
        this.start()
    }

    private fun onPaused() {
        this.updateState(false)
        this.eventSubject.onNext(PlayerControlEvent.Pause(false))
    }

    private fun onPlaying() {
        this.updateState(true)
        this.awaitingFirstPlay = false
        this.eventSubject.onNext(PlayerControlEvent.Play(false))
    }

    private fun onSeeking() {
        // Only seeks before the first PLAYING state hide the view; after that, onPlaying has
        // cleared the flag and seeks leave the view alone.
        if (this.awaitingFirstPlay) {
            this.viewVisible = false
            this.playPauseView.makeInvisible()
        }
    }

    override fun attach(player: MediaPlayer) {
        this.updateState(player.isPlaying)
        this.observeState(player)
        this.subscribeClicks()
        this.ensureVisible()
    }

    override fun start() {
        this.playPauseView.makeInvisible()
        this.shown = false
    }

    override fun stop() {
        if (this.viewVisible) {
            this.playPauseView.makeVisible()
        }
        this.shown = true
    }
}

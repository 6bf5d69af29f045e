/*
 * Wraps a MediaPlayer and mirrors its state into a MediaSessionCompat, delegating every member it
 * does not override to the wrapped player. At construction it publishes the player's current
 * state, then subscribes to the status, error and player streams. Each of them ends in
 * publishState, which updates a shared PlaybackStateCompat builder, pushes the result to the
 * session and calls stateUpdateHandler. Errors also replace that state with an error playback
 * state and call errorHandler. All subscriptions live in one CompositeDisposable that release()
 * clears.
 */
package com.evtetec.media.player.mediasession

import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_ERROR
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.togglePlayPause
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class MediaSessionPlayer(
        private val mediaPlayer: com.evtetec.media.player.MediaPlayer,
        private val mediaSession: MediaSessionCompat,
        private val stateUpdateHandler: (Int) -> Unit = { },
        private val errorHandler: (Throwable) -> Unit = { },
        private val releaseMediaSession: Boolean = false) : com.evtetec.media.player.MediaPlayer by mediaPlayer {

    // Reused across publishes, so actions set for one state stay in place for states that set
    // none.
    private val playbackStateBuilder = PlaybackStateCompat.Builder()
    private val disposables = CompositeDisposable()

    init {
        // Publishes the current state before subscribing, so the session is in step even if no
        // status event arrives.
        updateStateFromStatus(mediaPlayer.playerState)
        bindStatusStream()
        bindPlaybackState()
        bindPlayerStream()
    }

    private fun bindStatusStream() {
        disposables.add(playbackEventObservable()
                .subscribe(this::updateStateFromStatus, this::setErrorState))
    }

    private fun updateStateFromStatus(status:PlayerState) {
        val new = when (status) {
            PlayerState.UNKNOWN -> STATE_STOPPED
            // READY and PAUSED both map to STATE_PAUSED; statuses without a mapping publish
            // nothing.
            PlayerState.READY, PlayerState.PAUSED -> STATE_PAUSED
            PlayerState.FAILED -> STATE_ERROR
            PlayerState.BUFFERING -> STATE_BUFFERING
            PlayerState.PLAYING -> STATE_PLAYING
            else -> null
        }
        new?.let(::publishState)
    }

    private fun bindPlayerStream() {
        disposables.add(playerObservable()
                .subscribe(this::onPlayerReady, this::setErrorState))
    }

    private fun onPlayerReady(player: com.evtetec.media.player.MediaPlayer) {
        // Every player emission publishes STATE_PAUSED, whatever the player's own status.
        publishState(STATE_PAUSED)
    }

    private fun bindPlaybackState() {
        // Items and stream errors alike end up in setErrorState.
        disposables.add(errorObservable()
                .subscribe(this::setErrorState, this::setErrorState))
    }

    private fun publishState(state: Int) {
        val actions = when (state) {
            STATE_PLAYING -> STARTED_STATE_ACTIONS
            STATE_PAUSED -> PAUSED_STATE_ACTIONS
            else -> null
        }
        // Actions change only for PLAYING and PAUSED. For example, PLAYING followed by BUFFERING
        // keeps STARTED_STATE_ACTIONS.
        actions?.let(playbackStateBuilder::setActions)
        // The position is read from the wrapped player at publish time, and the speed is
        // DEFAULT_SPEED in every state.
        playbackStateBuilder.setState(state, currentPosition().toLong(), DEFAULT_SPEED)
        mediaSession.setPlaybackState(playbackStateBuilder.build())
        stateUpdateHandler(state)
    }

    private fun setErrorState(throwable: Throwable) {
        publishState(STATE_ERROR)
        // Overwrites the state just published with one that carries the error code, zero position
        // and zero speed, and deactivates the session.
        mediaSession.setErrorPlaybackState(throwable)
        errorHandler(throwable)
    }

    // Emits this wrapper instead of the wrapped player
    override fun prepare(startPosition: Int): Single<MediaPlayer> =
        mediaPlayer.prepare(startPosition).map<MediaPlayer> { this }

    override fun release() {
        mediaPlayer.release()
        // Clears the subscriptions after releasing the wrapped player; the instance cannot bind
        // again afterwards because the bind calls run only in init.
        disposables.clear()

        if(releaseMediaSession) {
            // The session callback is removed before the session is released.
            mediaSession.setCallback(null)
            mediaSession.release()
        }
    }

    override fun start() {
        mediaSession.setActive(true)
        // Starting goes through togglePlayPause on the wrapped player, not through its start().
        mediaPlayer.togglePlayPause()
    }

    override fun stop() {
        mediaSession.setActive(false)
        mediaPlayer.stop()
    }

    companion object {
        /**
         * While playing, pause is offered instead of play; PAUSED_STATE_ACTIONS swaps the two, and
         * both keep stop, rewind, fast forward and seek.
         */
        private const val STARTED_STATE_ACTIONS = (PlaybackStateCompat.ACTION_STOP
                or PlaybackStateCompat.ACTION_PAUSE
                or PlaybackStateCompat.ACTION_REWIND
                or PlaybackStateCompat.ACTION_FAST_FORWARD
                or PlaybackStateCompat.ACTION_SEEK_TO)

        private const val PAUSED_STATE_ACTIONS = (PlaybackStateCompat.ACTION_STOP
                or PlaybackStateCompat.ACTION_PLAY
                or PlaybackStateCompat.ACTION_REWIND
                or PlaybackStateCompat.ACTION_FAST_FORWARD
                or PlaybackStateCompat.ACTION_SEEK_TO)

        private const val DEFAULT_SPEED = 1.0F
    }
}

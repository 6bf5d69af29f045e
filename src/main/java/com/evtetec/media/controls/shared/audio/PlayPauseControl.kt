/*
 * Drives a play/pause icon, plus an optional replay icon, from player state and clicks. Player
 * state events, starting with the current state, set the icon's activated flag and the ended flag.
 * show and hide then use ended to pick which icon to display. Clicks on the play/pause view pause
 * or resume the player and emit Pause or Play. Replay clicks resume, emit Replay and swap the
 * icons back.
 */
package com.evtetec.media.controls.shared.audio

import android.view.View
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
import com.evtetec.media.player.togglePlayPause
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.subscribeBy

class PlayPauseControl(
  private val playPauseView: View,
  private val playPauseIcon: ImageView,
  private val replayIcon: ImageView?,
  private val hideWhenPlayerNotActive: Boolean,
  private val pausedWhenSeeking: Boolean
) : ControlEventSource() {

  /**
   * True only while the last state seen was ENDED; show uses it to choose the replay icon over
   * play/pause.
   */
  private var ended = false

  private val playLabel = playPauseView.context.getString(ActivityModule.playDescription)
  private val pauseLabel = playPauseView.context.getString(ActivityModule.pauseDescription)

  private fun togglePlayback(player: MediaPlayer, replay: Boolean = false) {
    // Activated means the icon shows playing, so a click pauses; otherwise togglePlayPause
    // resumes, and the replay flag picks Replay over Play for the event.
    if (playPauseIcon.isActivated) {
      playPauseIcon.contentDescription = pauseLabel
      player.pause()
      eventSubject.onNext(PlayerControlEvent.Pause(true))
    } else {
      playPauseIcon.contentDescription = playLabel
      player.togglePlayPause()
      eventSubject.onNext(if (replay) PlayerControlEvent.Replay() else PlayerControlEvent.Play(true))
    }
  }

  private fun setPlayingIcon(isPlaying: Boolean) {
    playPauseIcon.isActivated = isPlaying
  }

  private fun updatePlayingState(isPlaying: Boolean) {
    setPlayingIcon(isPlaying)
    show()
  }

  /**
   * Without a replay icon, ending looks like a pause and the play/pause icon stays shown.
   */
  private fun onPlaybackEnded() {
    if (replayIcon != null) {
      setPlayingIcon(false)
      playPauseIcon.makeInvisible()
      replayIcon.makeVisible()
    } else {
      updatePlayingState(false)
    }
  }

  fun setControlEnabled(value: Boolean) {
    playPauseIcon.apply {
      contentDescription = if (value) playLabel else pauseLabel
      isEnabled = value
    }
  }

  private fun subscribeClicks(player: MediaPlayer) {
    addDisposable(
      playPauseView.clicks().subscribeBy(
        onError = {},
        onNext = { togglePlayback(player) }
      )
    )
  }

  private fun subscribePlayerEvents(player: MediaPlayer) {
    // startWith pushes the current state first, so the icons match the player as soon as attach
    // runs.
    addDisposable(
      player.playbackEventObservable().startWith(player.playerState).subscribeBy(
        onError = { LogRegistry.errorSink.logThrowable(it) },
        onNext = { state ->
          ended = state == PlayerState.ENDED

          when (state) {
            PlayerState.PAUSED -> updatePlayingState(false)
            // Seeking leaves the icon as it is unless pausedWhenSeeking is set.
            PlayerState.SEEKING -> if (pausedWhenSeeking) updatePlayingState(false)
            PlayerState.ENDED -> onPlaybackEnded()
            PlayerState.PLAYING -> updatePlayingState(true)
            PlayerState.UNKNOWN, PlayerState.READY, PlayerState.FAILED, PlayerState.BUFFERING -> {
              // These states hide the icons only when the option is set and the player still
              // reports that it is playing.
              if (hideWhenPlayerNotActive && player.isPlaying) {
                hide()
              }
            }
          }
        }
      )
    )
  }

  private fun subscribeReplay(player: MediaPlayer) {
    // With no replay icon there is nothing to subscribe to.
    val replay = replayIcon ?: return

    // ended is cleared after the swap, so a later show keeps the play/pause icon visible.
    addDisposable(replay.clicks().subscribeBy(
      onError = {},
      onNext = {
        togglePlayback(player, true)
        replay.makeInvisible()
        playPauseIcon.makeVisible()
        ended = false
      }
    ))
  }

  override fun attach(player: MediaPlayer) {
    subscribePlayerEvents(player)
    subscribeClicks(player)
    subscribeReplay(player)

    playPauseIcon.setEmptyRoleDescription()
  }

  override fun hide() {
    playPauseIcon.makeInvisible()

    if (replayIcon != null) {
      replayIcon.makeInvisible()
    }
  }

  override fun show() {
    // After ENDED, show reveals only the replay icon; if there is none, both stay hidden.
    if (ended) {
      playPauseIcon.makeInvisible()

      if (replayIcon != null) {
        replayIcon.makeVisible()
      }
    } else {
      if (replayIcon != null) {
        replayIcon.makeInvisible()
      }

      playPauseIcon.makeVisible()
    }
  }
}

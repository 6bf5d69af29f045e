/*
 * Keeps a closed-caption icon in step with the player's caption tracks and turns its clicks into
 * ClosedCaptionChanged events. The icon is enabled only when the tracks report an active track,
 * and activated only when captions are also enabled. attach reads the state once, then refreshes
 * it from the tracks' enabled and update streams and at each ad start. Clicks change captions
 * through the tracks object, and the icon is redrawn only by those refreshes.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.media.controls.ActivityModule
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.player.MediaPlayer
import com.jakewharton.rxbinding3.view.clicks

class CaptionsControl(
  private val ccIcon: View,
  captionsActivated: Boolean
) : ControlEventSource() {

  init {
    // Initial look before attach; attach overwrites it with the player's real state.
    ccIcon.isActivated = captionsActivated
  }

  private fun updateCaptionsState(captionsEnabled: Boolean, hasCaptions: Boolean) {
    ccIcon.isEnabled = hasCaptions
    ccIcon.isActivated = hasCaptions && captionsEnabled
    ccIcon.contentDescription = if (hasCaptions && captionsEnabled) {
      ccIcon.context.getString(ActivityModule.captionsOnDescription)
    } else {
      ccIcon.context.getString(ActivityModule.captionsOffDescription)
    }
  }

  override fun attach(player: MediaPlayer) {
    val tracks = player.tracks
    // A player without tracks counts as neither enabled nor having a track, so the icon ends up
    // disabled with the off description.
    updateCaptionsState(tracks?.isEnabled() ?: false, tracks?.hasActiveTrack() ?: false)

    addDisposable(ccIcon.clicks().subscribe {
      if (!ccIcon.isEnabled) {
        // Captions unavailable: report them as off
        eventSubject.onNext(PlayerControlEvent.ClosedCaptionChanged(false))
      } else {
        // The new value is the opposite of what the icon shows; the icon itself is not changed
        // here.
        val captionsEnabled = !ccIcon.isActivated
        player.tracks?.setCaptionsEnabled(captionsEnabled)
        eventSubject.onNext(PlayerControlEvent.ClosedCaptionChanged(captionsEnabled))
      }
    })
    subscribeToTracks(player)

    player.adsManager?.let { adsManager ->
      addDisposable(adsManager.adStartEvents.subscribe {
        // player.tracks is read again at each ad start instead of reusing the value captured
        // above.
        val currentTracks = player.tracks
        updateCaptionsState(currentTracks?.isEnabled() ?: false, currentTracks?.hasActiveTrack() ?: false)
      })
    }
  }

  private fun subscribeToTracks(player: MediaPlayer) {
    // With no tracks at attach time, no track subscriptions are made.
    val tracks = player.tracks ?: return
    addDisposable(tracks.observeCaptionsEnabled().subscribe { enabled ->
      updateCaptionsState(enabled, tracks.hasActiveTrack())
    })

    addDisposable(tracks.observeUpdates().subscribe {
      updateCaptionsState(tracks.isEnabled(), tracks.hasActiveTrack())
    })
  }

  override fun hide() {
    ccIcon.makeGone()
  }

  override fun show() {
    ccIcon.makeVisible()
  }
}

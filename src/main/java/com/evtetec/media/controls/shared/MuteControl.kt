/*
 * Shows the player's mute state on an icon and reports clicks as ToggleMute events carrying the
 * opposite of the icon's activated state.
 */
package com.evtetec.media.controls.shared

import android.widget.ImageView
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setEmptyRoleDescription
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.player.MediaPlayer
import com.jakewharton.rxbinding3.view.clicks

class MuteControl(
  private val muteIcon: ImageView,
  muted: Boolean
) : ControlEventSource() {

  init {
    muteIcon.applyMuteState(muted)
    muteIcon.setEmptyRoleDescription()
  }

  override fun attach(player: MediaPlayer) {
    // The icon is refreshed from player.isMuted each time the video dimensions stream emits, not
    // on clicks.
    addDisposable(player.videoDimensionsObservable().subscribe {
      muteIcon.applyMuteState(player.isMuted)
    })

    addDisposable(muteIcon.clicks().subscribe {
      // The icon is not changed here; it changes on the next refresh above.
      val mute = !muteIcon.isActivated
      eventSubject.onNext(PlayerControlEvent.ToggleMute(mute))
    })
  }

  override fun hide() = muteIcon.makeGone()

  override fun show() = muteIcon.makeVisible()
}

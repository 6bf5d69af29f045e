/*
 * Wraps a button that emits the one PlayerControlEvent given at construction each time it is
 * clicked.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.player.MediaPlayer
import com.jakewharton.rxbinding3.view.clicks

class SkipButtonControl(
  private val skipButton: View,
  private val controlEvent: PlayerControlEvent
) : ControlEventSource() {

  override fun attach(player: MediaPlayer) {
    addDisposable(skipButton.clicks().subscribe {
      eventSubject.onNext(controlEvent)
    })
  }

  override fun hide() {
    // Hides with makeInvisible, unlike the makeGone hiding in CaptionsControl.
    skipButton.makeInvisible()
  }

  override fun show() {
    skipButton.makeVisible()
  }
}

/*
 * Emits Retry when the retry icon is clicked and, once attached, forwards each player error as a
 * PlayerException event; it has no view to show or hide.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.player.MediaPlayer
import com.jakewharton.rxbinding3.view.clicks

class RetryControl(retryIcon: View) : ControlEventSource() {

  init {
    // Subscribed in the constructor, so Retry clicks are reported even before attach.
    addDisposable(retryIcon.clicks().subscribe {
      eventSubject.onNext(PlayerControlEvent.Retry)
    })
  }

  override fun attach(player: MediaPlayer) {
    addDisposable(player.errorObservable().subscribe {
      eventSubject.onNext(PlayerControlEvent.PlayerException(it))
    })
  }

  override fun hide() { }

  override fun show() { }
}

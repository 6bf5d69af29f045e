/*
 * Turns clicks on the overflow menu icon into Overflow events and shows or hides the icon on
 * request.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setEmptyRoleDescription
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.player.MediaPlayer
import com.jakewharton.rxbinding3.view.clicks

/**
 * Basic Overflow menu
 */
class OverflowMenuControl(
  private val overflowMenuIcon: View
) : ControlEventSource() {

  override fun attach(player: MediaPlayer) {
    addDisposable(overflowMenuIcon.clicks().subscribe {
      eventSubject.onNext(PlayerControlEvent.Overflow)
    })

    // Clicks are subscribed first, and the role description is set only once attach runs.
    overflowMenuIcon.setEmptyRoleDescription()
  }

  override fun hide() = overflowMenuIcon.makeGone()

  override fun show() = overflowMenuIcon.makeVisible()
}

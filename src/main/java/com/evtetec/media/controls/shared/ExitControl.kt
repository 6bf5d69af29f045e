/*
 * Turns clicks on an exit icon into a single Exit event. The click subscription is made at
 * construction, so clicks are delivered whether or not a player is attached. start removes the
 * icon from the layout as gone, stop shows it, and the player is not used.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.player.MediaPlayer
import com.jakewharton.rxbinding3.view.clicks

internal class ExitControl(
        private val exitIcon: View
) : ControlEventSource() {

    init {
        addDisposable(exitIcon
                .clicks()
                .subscribe(this::dispatchClick))
    }

    private fun onExitClicked() {
        eventSubject.onNext(PlayerControlEvent.Exit)
    }

    private fun dispatchClick(@Suppress("UNUSED_PARAMETER") unit: Unit) = onExitClicked()

    override fun start() {
        exitIcon.makeGone()
    }

    override fun addSubscriptions(player: MediaPlayer) {
        // nothing to do
    }

    override fun stop() {
        exitIcon.makeVisible()
    }

}

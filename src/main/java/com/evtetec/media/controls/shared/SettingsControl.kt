/*
 * Emits ToggleSettings(true) when the settings icon is clicked and ToggleSettings(false) when the
 * close icon is clicked. Both click streams are subscribed in addSubscriptions rather than at
 * construction, so no clicks are reported before a player is attached. start hides the settings
 * icon as gone and stop shows it; the close icon's visibility is not changed here.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.player.MediaPlayer
import com.jakewharton.rxbinding3.view.clicks

internal class SettingsControl(
        private val settingsIcon: View,
        private val settingsCloseIcon: View
) : ControlEventSource() {
    private fun onSettingsClicked() {
        eventSubject.onNext(PlayerControlEvent.ToggleSettings(true))
    }

    private fun dispatchSettingsClick(@Suppress("UNUSED_PARAMETER") unit: Unit) = onSettingsClicked()

    private fun onSettingsCloseClicked() {
        eventSubject.onNext(PlayerControlEvent.ToggleSettings(false))
    }

    private fun dispatchSettingsCloseClick(@Suppress("UNUSED_PARAMETER") unit: Unit) = onSettingsCloseClicked()

    override fun start() = settingsIcon.makeGone()

    override fun addSubscriptions(player: MediaPlayer) {
        addDisposable(settingsIcon
                .clicks()
                .subscribe(this::dispatchSettingsClick))

        addDisposable(settingsCloseIcon
                .clicks()
                .subscribe(this::dispatchSettingsCloseClick))
    }


    override fun stop() {
        settingsIcon.makeVisible()
    }
}

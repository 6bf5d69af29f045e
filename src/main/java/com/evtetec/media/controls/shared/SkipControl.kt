/*
 * Wires fast forward and rewind views to skip the player by a fixed number of seconds and emits
 * FastForward or Rewind after each skip. addSubscriptions records the player's control
 * configuration and attaches click handlers only for ALL; the handlers capture that player and act
 * on it directly. start hides both views, and stop shows them unless the configuration is LINEAR.
 * setControlsEnabled switches whether the views accept input without changing their visibility.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.player.skipBackward
import com.evtetec.media.player.skipForward
import com.jakewharton.rxbinding3.view.clicks

internal class SkipControl(
        private val fastForwardView: View,
        private val rewindView: View,
        private val skipAmountSeconds: Int
) : ControlEventSource() {

    /**
     * Defaults to ALL, so stop shows the views if it runs before any player is attached.
     */
    private var playbackType = ControlConfiguration.ALL

    private fun onFastForwardClicked(player: MediaPlayer) {
        // The skip is applied before the event is emitted, so listeners get the event after
        // skipForward has returned.
        player.skipForward(skipAmountSeconds)
        eventSubject.onNext(PlayerControlEvent.FastForward)
    }

    private fun dispatchFastForward(player: MediaPlayer, @Suppress("UNUSED_PARAMETER") unit: Unit) =
            onFastForwardClicked(player)

    private fun onRewindClicked(player: MediaPlayer) {
        player.skipBackward(skipAmountSeconds)
        eventSubject.onNext(PlayerControlEvent.Rewind)
    }

    private fun dispatchRewind(player: MediaPlayer, @Suppress("UNUSED_PARAMETER") unit: Unit) =
            onRewindClicked(player)

    override fun start() {
        // hide fast forward/rewind
        fastForwardView.makeInvisible()
        rewindView.makeInvisible()
    }

    override fun addSubscriptions(player: MediaPlayer) {
        playbackType = player.playbackInfo.controlConfiguration
        if (playbackType == ControlConfiguration.ALL) {
            addDisposable(fastForwardView
                    .clicks()
                    .subscribe { dispatchFastForward(player, it) })

            addDisposable(rewindView
                    .clicks()
                    .subscribe { dispatchRewind(player, it) })
        } else {
            // skipping is only offered for ALL
            fastForwardView.makeInvisible()
            rewindView.makeInvisible()
        }
    }

    override fun stop() {
        // if linear, stop is a no-op
        if (playbackType != ControlConfiguration.LINEAR) {
            fastForwardView.makeVisible()
            rewindView.makeVisible()
        }
    }

    fun setControlsEnabled(enabled: Boolean) {
        fastForwardView.isEnabled = enabled
        rewindView.isEnabled = enabled
    }
}

/*
 * Emits a TogglePresentationMode event when the presentation icon is clicked, carrying the icon's
 * activated flag. The flag is set from the constructor argument and nothing in this class changes
 * it, so each click reports that value unless other code updates the view. start hides the icon as
 * gone, stop shows it, and the player is not used.
 */
package com.evtetec.media.controls.shared

import android.widget.ImageView
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.player.MediaPlayer
import com.jakewharton.rxbinding3.view.clicks

internal class PresentationControl(
        private val presentationControlView: ImageView,
        isPresentationMode: Boolean
) : ControlEventSource() {

    init {
        presentationControlView.isActivated = isPresentationMode

        addDisposable(presentationControlView
                .clicks()
                .subscribe(this::dispatchClick))
    }

    private fun onPresentationClicked() {
        eventSubject.onNext(PlayerControlEvent.TogglePresentationMode(presentationControlView.isActivated))
    }

    private fun dispatchClick(@Suppress("UNUSED_PARAMETER") unit: Unit) = onPresentationClicked()

    override fun start() {
        presentationControlView.makeGone()
    }

    override fun addSubscriptions(player: MediaPlayer) {
        // nothing to do
    }

    override fun stop() {
        presentationControlView.makeVisible()
    }

}

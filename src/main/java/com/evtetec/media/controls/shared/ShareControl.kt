/*
 * Emits a Share event on icon clicks and sets the icon's visibility from a ShareControlState given
 * at construction. The click subscription starts in the constructor, and the player is not used.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.controls.player.ShareControlState
import com.evtetec.media.player.MediaPlayer
import com.jakewharton.rxbinding3.view.clicks

internal class ShareControl(
        private val shareIcon: View,
        private var shareControlState: ShareControlState
) : ControlEventSource() {

    init {
        addDisposable(shareIcon
                .clicks()
                .subscribe(this::dispatchClick))
    }

    private fun onShareClicked() {
        eventSubject.onNext(PlayerControlEvent.Share)
    }

    private fun dispatchClick(@Suppress("UNUSED_PARAMETER") unit: Unit) = onShareClicked()

    override fun start() {
        // SHOW uses invisible so the icon keeps its layout space while hidden and stop can reveal
        // it without shifting the views around it; HIDE uses gone in both start and stop.
        when (shareControlState) {
            ShareControlState.SHOW -> shareIcon.makeInvisible()
            ShareControlState.HIDE -> shareIcon.makeGone()
        }
    }

    override fun addSubscriptions(player: MediaPlayer) {
        // nothing to do
    }

    override fun stop() {
        updateShareVisibility(shareControlState)
    }

    /**
     * The parameter shadows the field, so the caller chooses which state is applied; stop passes
     * the field.
     */
    private fun updateShareVisibility(shareControlState: ShareControlState) {
        when (shareControlState) {
            ShareControlState.SHOW -> shareIcon.makeVisible()
            ShareControlState.HIDE -> shareIcon.makeGone()
        }
    }

}

/*
 * Keeps the closed-captions control state in sync with the player and turns button presses into
 * track changes. bind seeds the initial state under the feature key. Each player change subscribes
 * to ad starts, caption-enabled changes and track updates. Whichever source fires, both flags are
 * re-read from the player and pushed through CaptionsStateModifier.
 */
package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.FeatureStateInitializer
import com.evtetec.media.player.MediaPlayer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Observable

class ClosedCaptionsControlViewModel (
    private val initialState: ClosedCaptionsControlViewState = ClosedCaptionsControlViewState()
): BaseFeatureViewModel() {

    override fun onEvent(event: Action2) {
        super.onEvent(event)

        when(event) {
            CaptionOnAction -> player?.tracks?.let { it.setCaptionsEnabled(true) }
            CaptionOffAction -> player?.tracks?.let { it.setCaptionsEnabled(false) }
        }
    }

    override fun bind(parent: FeatureViewModel) {
        super.bind(parent)
        parent.applyModifier(FeatureStateInitializer("base.closedCaptionsControl", initialState))
    }

    override fun MediaPlayer.onPlayerChanged() {
        // Drops the previous player's subscriptions, so only the new player's events update state.
        disposables.clear()

        val merged = Observable.merge(
            adsManager?.adStartEvents ?: Observable.empty(),
            tracks?.observeCaptionsEnabled() ?: Observable.empty(),
                tracks?.observeUpdates() ?: Observable.empty()
        )

        disposables += merged.subscribeNext {
            // The == true comparison makes a missing player or missing tracks count as false.
            val captionsEnabled = player?.tracks?.isEnabled() == true
            val hasCaptions = player?.tracks?.hasActiveTrack() == true

            parent.applyModifier(CaptionsStateModifier(captionsEnabled, hasCaptions))
        }
    }

}

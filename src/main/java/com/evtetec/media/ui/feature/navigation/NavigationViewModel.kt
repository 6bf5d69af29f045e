/*
 * Decides whether the navigation controls show by merging visibility requests, keyed by feature,
 * into one nullable flag. Both playback states and SetControlVisibilityStateAction events feed
 * updateFeatureVisibility. Dock events instead set isDocked directly.
 */
package com.evtetec.media.ui.feature.navigation

import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.FeatureStateInitializer
import com.evtetec.media.ui.feature.core.visibility.SetControlVisibilityStateAction
import com.evtetec.media.ui.feature.core.visibility.VisibilityState
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

/**
 * ViewModel to communicate and manage NavigationViewState for the Navigation Controls
 */
internal class NavigationViewModel(
    private val initialState: NavigationViewState = NavigationViewState()
) : BaseFeatureViewModel() {

    /**
     * A true initial show starts as a FORCE_SHOW under the playback key, so show stays true until
     * playback status clears it.
     */
    private val visibilityStates: MutableMap<String, VisibilityState> =
        if (initialState.show == true) {
            mutableMapOf("feature key playback status" to VisibilityState.FORCE_SHOW)
        } else {
            mutableMapOf()
        }

    /**
     * Drops BUFFERING, READY and SEEKING, so these passing states neither add nor clear the
     * playback request.
     */
    private fun Observable<PlayerState>.isNotTransientEvent(): Observable<PlayerState> {
        return filter {
            it != PlayerState.BUFFERING &&
                    it != PlayerState.READY &&
                    it != PlayerState.SEEKING
        }
    }

    /**
     * ENDED, UNKNOWN and FAILED force the controls visible, and any other state that passes the
     * filter removes the playback request.
     */
    private fun onPlaybackStatus(playerState: PlayerState) {
        when (playerState) {
            PlayerState.ENDED, PlayerState.UNKNOWN, PlayerState.FAILED -> {
                updateFeatureVisibility("feature key playback status", VisibilityState.FORCE_SHOW)
            }
            else -> {
                updateFeatureVisibility("feature key playback status", null)
            }
        }
    }

    private fun updateFeatureVisibility(featureKey: String, visibilityState: VisibilityState?) {
        if (visibilityState == null) visibilityStates.remove(featureKey)
        else visibilityStates[featureKey] = visibilityState

        // Hide beats show. A map holding one FORCE_SHOW and one FORCE_HIDE gives false, removing
        // the hide gives true, and an empty map gives null.
        val show: Boolean? = when {
            visibilityStates.values.any { it == VisibilityState.FORCE_HIDE } -> false
            visibilityStates.values.any { it == VisibilityState.FORCE_SHOW } -> true
            else -> null
        }

        // Applies a modifier only when the merged value differs from the stored one.
        if (show != parent.playerViewState.navigationState.show) {
            parent.applyModifier(NavigationVisibilityViewStateModifier(show))
        }
    }

    override fun onEvent(event: Action2) {
        super.onEvent(event)
        if (event is DockNavigation) {
            parent.applyModifier(IsDockedViewStateModifier(event.enable))
        } else if (event is SetControlVisibilityStateAction) {
            updateFeatureVisibility(featureKey = event.featureKey, visibilityState = event.visibilityState)
        }
    }

    override fun bind(parent: FeatureViewModel) {
        super.bind(parent)
        // Seeds the feature state under base.navigationControl with the constructor's initial
        // state.
        parent.applyModifier(FeatureStateInitializer("base.navigationControl", initialState))
    }

    override fun MediaPlayer.onPlayerChanged() {
        // startWith emits the current playerState first, so visibility matches the player before
        // any new event arrives.
        disposables += playbackEventObservable()
            .startWith(playerState)
            .isNotTransientEvent()
            .subscribeNext { onPlaybackStatus(it) }
    }
}

/*
 * Drives thumbnail visibility from requests kept in a map keyed by feature string. The thumbnail
 * shows only when some entry is FORCE_SHOW and none is FORCE_HIDE, so an empty map hides it.
 * Playback state, SetThumbnailVisibilityStateAction and detaching write entries through
 * setThumbnailVisibility, which recomputes the result and applies ThumbnailEnabledModifier. bind
 * first registers the "base.thumbnailControl" feature state, seeded with initialShow and
 * defaultThumbnail.
 */
package com.evtetec.media.ui.feature.core.visibility

import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.FeatureStateInitializer
import com.evtetec.media.ui.feature.core.ThumbnailEnabledModifier
import io.reactivex.rxkotlin.plusAssign

class ThumbnailViewModel(
    private val initialShow: Boolean = false,
    private val defaultThumbnail: String? = null,
) : BaseFeatureViewModel() {

    /**
     * initialShow seeds the same default key that playback updates overwrite, so after that the
     * player state decides this entry.
     */
    private val visibilityStates: MutableMap<String, VisibilityState> =
        if (initialShow) {
            mutableMapOf("feature key default" to VisibilityState.FORCE_SHOW)
        } else {
            mutableMapOf()
        }

    /**
     * BUFFERING and SEEKING are skipped, so the thumbnail keeps its earlier state through them.
     */
    private fun isNotBufferingOrSeeking(it: PlayerState): Boolean =
        it != PlayerState.BUFFERING && it != PlayerState.SEEKING

    private fun onPlaybackStateChanged(state: PlayerState) {
        when (state) {
            // Any other state removes the default key, which hides the thumbnail unless another
            // key still holds FORCE_SHOW.
            PlayerState.UNKNOWN, PlayerState.READY -> {
                // Show thumbnail while the player state is unknown or ready
                setThumbnailVisibility(
                    "feature key default",
                    VisibilityState.FORCE_SHOW
                )
            }
            else -> {
                // Hide thumbnail on any other standard player states
                setThumbnailVisibility(
                    "feature key default",
                    null
                )
            }
        }
    }

    private fun updateThumbnailVisibility() {
        // Example: {default: FORCE_SHOW, other: FORCE_HIDE} gives false, because any FORCE_HIDE
        // wins.
        val shouldShow = visibilityStates.values.any { it == VisibilityState.FORCE_SHOW } &&
            !visibilityStates.values.any { it == VisibilityState.FORCE_HIDE }

        val thumbControlState = parent.playerViewState.thumbnailControlState()
        // A missing feature state always gets the modifier; otherwise it is applied only when the
        // value changes.
        if (thumbControlState == null || shouldShow != thumbControlState.show) {
            parent.applyModifier(
                ThumbnailEnabledModifier(shouldShow)
            )
        }
    }

    private fun setThumbnailVisibility(featureKey: String, visibilityState: VisibilityState?) {
        if (visibilityState != null) {
            visibilityStates[featureKey] = visibilityState
        } else if (visibilityStates.containsKey(featureKey)) {
            visibilityStates.remove(featureKey)
        }
        updateThumbnailVisibility()
    }

    override fun onEvent(event: Action2) {
        super.onEvent(event)

        when (event) {
            is SetThumbnailVisibilityStateAction -> {
                setThumbnailVisibility(event.featureKey, event.visibilityState)
            }
            is PlayerActions.DetachPlayer -> {
                // Detaching the player shows the thumbnail again through the default key.
                setThumbnailVisibility(
                    featureKey = "feature key default",
                    visibilityState = VisibilityState.FORCE_SHOW
                )
            }
            else -> {

            }
        }
    }

    override fun bind(parent: FeatureViewModel) {
        super.bind(parent)
        // Registers the thumbnail state that thumbnailControlState reads in
        // updateThumbnailVisibility.
        parent.applyModifier(
            FeatureStateInitializer(
                "base.thumbnailControl",
                ThumbnailViewState(
                    show = initialShow,
                    url = defaultThumbnail
                )
            )
        )
    }

    override fun MediaPlayer.onPlayerChanged() {
        val player: MediaPlayer = this
        // Observe playback state to force show/hide thumbnail
        disposables += player.playbackEventObservable()
            .startWith(player.playerState)
            .filter(::isNotBufferingOrSeeking)
            .subscribeNext(::onPlaybackStateChanged)
    }
}

/*
 * Keeps the playlist controls' next and previous item IDs in the shared player state, and resends
 * a held end-card load once playlist content arrives. On bind it seeds the feature state under the
 * playlist key. After that, each incoming action is handled by its type. A LoadContent whose start
 * reason is ENDCARD_CONTINUOUS is stored. A later LoadPlaylistContent updates the neighbor IDs and
 * then resends the stored load for the current item. UpdatePlaylistState only updates the IDs.
 */
package com.evtetec.media.ui.feature.controls.playlist

import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.actions.LoadPlaylistContent
import com.evtetec.media.ui.buildingblocks.actions.UpdatePlaylistState
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.FeatureStateInitializer

internal class PlaylistControlViewModel(
    private val playlistState: PlaylistViewState = PlaylistViewState()
) : BaseFeatureViewModel() {

    /**
     * Holds the most recent end-card LoadContent. Nothing in this class clears it, so every later
     * LoadPlaylistContent resends it.
     */
    private var pendingEvent: PlayerActions.LoadContent? = null

    /**
     * Does nothing until an end-card load has been stored. Otherwise it sends a copy with the
     * video ID replaced by currentMediaId and the start reason set to ENDCARD_CONTINUOUS.
     */
    private fun sendEndCardContinuous(currentMediaId: String) {
        pendingEvent?.let { playerAction ->
            parent.sendEvent(
                playerAction.copy(
                    videoId = currentMediaId,
                    startType = PlaybackStartReason.ENDCARD_CONTINUOUS
                )
            )
        }
    }

    private fun sendPlaylistItems(nextMediaId: String?, previousMediaId: String?) {
        parent.applyModifier(
            PlaylistStateModifier(
                nextItem = nextMediaId,
                previousItem = previousMediaId
            )
        )
    }

    override fun onEvent(event: Action2) {
        super.onEvent(event)
        when (event) {
            is PlayerActions.LoadContent -> if (event.startType == PlaybackStartReason.ENDCARD_CONTINUOUS) pendingEvent = event
            is LoadPlaylistContent -> {
                sendPlaylistItems(event.nextMediaId, event.previousMediaId)
                // The neighbor IDs are applied before the load is resent.
                sendEndCardContinuous(event.currentMediaId)
            }
            is UpdatePlaylistState -> {
                sendPlaylistItems(event.nextMediaId, event.previousMediaId)
            }
        }
    }

    override fun bind(parent: FeatureViewModel) {
        super.bind(parent)

        // Registers the constructor's state (empty IDs by default) under the same key that
        // playlistControlState later reads.
        parent.applyModifier(
            FeatureStateInitializer(
                key = "base.playlistControl",
                value = playlistState
            )
        )
    }
}

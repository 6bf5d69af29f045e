/*
 * Moves a player through one playlist and tells its view model which media to load and which ids
 * are adjacent. playNext and playPrevious read the target id from the player's playlist control
 * state. They then send a load event followed by a playlist update carrying the new current, next
 * and previous ids. refreshAdjacentVideos sends only the neighbours of the id the view model
 * reports as current. Order comes from each id's list position, with the featured video placed
 * before index 0 and having no predecessor.
 */
package com.evtetec.prism.cards.compose.ui.video

import com.evtetec.media.ui.buildingblocks.actions.AdjacentMediaAction
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.actions.PlaylistUpdateAction
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.controls.playlist.getPlaylistControlState
import com.evtetec.model.core.ModelReference
import com.evtetec.model.media.Video2

/**
 * Handles navigation within a single playlist, where the featured video
 * is treated as the entry that comes before the first playlist item.
 */
class PlaylistNavigator(
    private val playerViewModel: FeatureViewModel,
    private val playlistContent: List<ModelReference.TypedReference<Video2>>,
    private val featuredVideoId: String
) {
    /**
     * Uses the first position of the id in the list; with [a, b, c] it returns b for a and null
     * for c.
     */
    private fun getNextMediaId(currentMediaId: String): String? {
        val currentMediaPosition = playlistContent.indexOfFirst { it.id == currentMediaId }

        // A media id outside the playlist (the featured video) is followed by the first playlist entry
        return when {
            // On an empty playlist this yields null.
            currentMediaPosition < 0 -> playlistContent.map { it.id }.firstOrNull()
            else -> playlistContent.getOrNull(currentMediaPosition + 1)?.id
        }
    }

    /**
     * With [a, b, c] and featured video f, a gives f, c gives b, and f or any id not in the list
     * gives null.
     */
    private fun getPreviousMediaId(currentMediaId: String): String? {
        val currentMediaPosition = playlistContent.indexOfFirst { it.id == currentMediaId }

        return when {
            currentMediaPosition < 0 -> null
            currentMediaPosition == 0 -> featuredVideoId
            else -> playlistContent.getOrNull(currentMediaPosition - 1)?.id
        }
    }

    private fun notifyPlaybackChange(
        currentVideoId: String,
        nextMediaId: String?,
        previousVideoId: String?
    ) {
        // The load event is always sent before the playlist update.
        playerViewModel.sendEvent(PlayerActions.LoadMedia(currentVideoId))
        playerViewModel.sendEvent(
            PlaylistUpdateAction(
                currentVideoId,
                nextMediaId,
                previousVideoId
            )
        )
    }

    fun playNext() {
        if (playlistContent.isEmpty()) {
            return
        }
        val currentVideoId =
            getPlaylistControlState(playerViewModel.getPlayerViewState()).nextMediaId
                ?: return
        // The id playing before the move becomes the previous id, so moving next from a to b
        // records a behind b.
        val previousVideoId = playerViewModel.getId()

        notifyPlaybackChange(currentVideoId, getNextMediaId(currentVideoId), previousVideoId)
    }

    fun playPrevious() {
        if (playlistContent.isEmpty()) {
            return
        }
        val currentVideoId =
            getPlaylistControlState(playerViewModel.getPlayerViewState()).previousMediaId ?: return
        // Mirrors playNext: the id playing before the move becomes the next id of the new current
        // entry.
        val nextVideoId = playerViewModel.getId()
        notifyPlaybackChange(currentVideoId, nextVideoId, getPreviousMediaId(currentVideoId))
    }

    fun refreshAdjacentVideos() {
        val currentVideoId = playerViewModel.getId()
        // Nothing is sent when the playlist is empty or the view model reports no current id.
        if (playlistContent.isEmpty() || currentVideoId == null) {
            return
        }
        playerViewModel.sendEvent(
            AdjacentMediaAction(
                getNextMediaId(currentVideoId),
                getPreviousMediaId(currentVideoId)
            )
        )
    }
}

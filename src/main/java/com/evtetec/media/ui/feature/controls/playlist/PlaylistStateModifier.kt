/*
 * A state update that replaces both playlist neighbor IDs in one step. A null argument clears that
 * neighbor instead of keeping its old value.
 */
package com.evtetec.media.ui.feature.controls.playlist

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

internal data class PlaylistStateModifier(
    val nextItem: String?,
    val previousItem: String?
) : FeatureStateUpdate {
    override fun apply(current: PlayerViewState): PlayerViewState {
        return current.updatePlaylistControlState { copy(nextMediaId = nextItem, previousMediaId = previousItem) }
    }
}

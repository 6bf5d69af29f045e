/*
 * Applying this update passes the stored PlayerState to updatePlayer as its status argument and
 * returns the resulting player view state.
 */
package com.evtetec.media.ui.feature.core

import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class PlaybackStatusStateModifier(private val status: PlayerState) : FeatureStateUpdate {
    override fun apply(current: PlayerViewState): PlayerViewState {
        return current.updatePlayer(status = status)
    }
}

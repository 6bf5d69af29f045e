/*
 * Sets whether ad controls show by copying the player's adState with the new showAdControls value
 * and keeping its other fields. It then hands the copy to updatePlayer.
 */
package com.evtetec.media.ui.feature.core

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class PlayerToggleAdControlsStateModifier(private val showAdControls: Boolean) : FeatureStateUpdate {
    override fun apply(current: PlayerViewState): PlayerViewState {
        val adState = current.player.adState.copy(
            showAdControls = showAdControls
        )
        return current.updatePlayer(adState = adState)
    }
}

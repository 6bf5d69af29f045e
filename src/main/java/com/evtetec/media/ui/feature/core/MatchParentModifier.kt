/*
 * A state update that returns the player view state rebuilt through updatePlayer with only the
 * stored matchParent flag passed in.
 */
package com.evtetec.media.ui.feature.core

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class MatchParentModifier(private val matchParent: Boolean) : FeatureStateUpdate {
    override fun apply(current: PlayerViewState): PlayerViewState {
        return current.updatePlayer(matchParent = matchParent)
    }
}

/*
 * State update that sets whether player controls are shown; the play and seek buttons stay hidden
 * while this is false.
 */
package com.evtetec.media.ui.feature.core

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class PlayerToggleControlsStateModifier(private val willShowControls: Boolean) : FeatureStateUpdate {
  override fun apply(current: PlayerViewState): PlayerViewState {
    return current.updatePlayer(showControls = willShowControls)
  }
}

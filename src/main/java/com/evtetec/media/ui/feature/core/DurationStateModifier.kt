/*
 * State update that overwrites the player's stored duration with the given integer; no other field
 * changes.
 */
package com.evtetec.media.ui.feature.core

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class DurationStateModifier(private val duration: Int) : FeatureStateUpdate {
  override fun apply(current: PlayerViewState): PlayerViewState {
    return current.updatePlayer(duration = duration)
  }
}

/*
 * State update that sets which controls the player offers; the seek buttons appear only when this
 * value is ControlConfiguration.ALL.
 */
package com.evtetec.media.ui.feature.core

import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class ControlConfigurationStateModifier(private val controlConfiguration: ControlConfiguration) :
  FeatureStateUpdate {
  override fun apply(current: PlayerViewState): PlayerViewState {
    return current.updatePlayer(controlConfiguration = controlConfiguration)
  }
}

/*
 * State update that sets the ad learn-more URL in the player's ad state; null clears it, and the
 * other ad fields are kept.
 */
package com.evtetec.media.ui.feature.core

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class AdLearnMoreUrlStateModifier(private val url: String?) : FeatureStateUpdate {
  override fun apply(current: PlayerViewState): PlayerViewState {
    return current.updatePlayer(
      adState = current.player.adState.copy(learnMoreUrl = url)
    )
  }
}

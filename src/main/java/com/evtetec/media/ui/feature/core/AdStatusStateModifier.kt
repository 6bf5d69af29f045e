/*
 * State update that sets only the isInAd flag of the player's ad state; the seek controls read
 * this flag to hide themselves during ads.
 */
package com.evtetec.media.ui.feature.core

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class AdStatusStateModifier(private val isInAd: Boolean) : FeatureStateUpdate {
  override fun apply(current: PlayerViewState): PlayerViewState {
    return current.updatePlayer(adState = current.player.adState.copy(isInAd = isInAd))
  }
}

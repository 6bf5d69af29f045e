/*
 * State update that replaces the ad breaks in the player's ad state with an immutable copy of the
 * given pairs, keeping the other ad fields.
 */
package com.evtetec.media.ui.feature.core

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import kotlinx.collections.immutable.toImmutableList

data class AdBreaksStateModifier(private val adBreaks: List<Pair<Int, Boolean>>) :
  FeatureStateUpdate {
  override fun apply(current: PlayerViewState): PlayerViewState {
    return current.updatePlayer(adState = current.player.adState.copy(adBreaks = adBreaks.toImmutableList()))
  }
}

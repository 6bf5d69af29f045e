/*
 * Turns a width and a height into the player's aspect ratio.
 */
package com.evtetec.media.ui.feature.core

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class AspectRatioStateModifier(private val width: Float, private val height: Float) :
  FeatureStateUpdate {
  override fun apply(current: PlayerViewState): PlayerViewState {
    return when {
      // A zero height returns the state unchanged instead of storing infinity or NaN; 1920 by 1080
      // stores about 1.78.
      height != 0f -> current.updatePlayer(aspectRatio = width / height)
      else -> current
    }
  }
}

/*
 * A StateModifier that computes a new PlayerViewState from the current one.
 */
package com.evtetec.media.ui.buildingblocks.viewmodel

import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

interface FeatureStateUpdate : StateModifier {
    fun apply(current: PlayerViewState): PlayerViewState
}

/*
 * Returns a copy of the view state whose features no longer hold the base.errorControl entry. A
 * state without that entry keeps equal features.
 */
package com.evtetec.media.ui.feature.core

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data object PlayerErrorCleanStateModifier : FeatureStateUpdate {
    override fun apply(current: PlayerViewState): PlayerViewState {
        return current.copy(features = current.features.minus("base.errorControl"))
    }
}

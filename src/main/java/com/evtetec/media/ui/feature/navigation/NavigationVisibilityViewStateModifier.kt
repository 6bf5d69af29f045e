/*
 * Writes the merged visibility result into the navigation feature state's show flag.
 */
package com.evtetec.media.ui.feature.navigation

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * This [FeatureStateUpdate] sets the basic navigation ui visibility
 */
internal data class NavigationVisibilityViewStateModifier(val show: Boolean?) : FeatureStateUpdate {
    override fun apply(current: PlayerViewState): PlayerViewState {
        // A null show is stored as is, so isDocked then falls back to the loading and error state.
        return current.updateNavigationState {
            it.copy(show = show)
        }
    }
}

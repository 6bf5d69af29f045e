/*
 * Stores the user's dock choice in the navigation feature state and leaves the show flag
 * unchanged.
 */
package com.evtetec.media.ui.feature.navigation

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * Modifier to store the user's dock interaction
 */
internal data class IsDockedViewStateModifier(val isDocked: Boolean) : FeatureStateUpdate {
    override fun apply(current: PlayerViewState): PlayerViewState {
        // Copies only isDocked; NavigationViewModel applies this for each DockNavigation event.
        return current.updateNavigationState {
            it.copy(isDocked = isDocked)
        }
    }
}

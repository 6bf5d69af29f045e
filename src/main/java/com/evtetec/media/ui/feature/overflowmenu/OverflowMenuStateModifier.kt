/*
 * A state update that sets whether the overflow menu is visible and leaves the other overflow
 * state fields unchanged.
 */
package com.evtetec.media.ui.feature.overflowmenu

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class OverflowMenuStateModifier(
    private val menuIsVisible: Boolean
) :
    FeatureStateUpdate {

    override fun apply(current: PlayerViewState): PlayerViewState {
        // copy keeps isEnabled as it was.
        return current.updateOverflowControlState { it.copy(menuIsVisible = menuIsVisible) }
    }
}

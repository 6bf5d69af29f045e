package com.evtetec.media.ui.buildingblocks.composables

import androidx.compose.runtime.Composable
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * Represents a control shown in the overflow menu
 */
interface OverflowControl : Control {
    /**
     * Composable so visibility can read composition state; OverflowMenuControl renders nothing
     * when this is false.
     */
    @Composable
    fun shouldShow(playerViewState: PlayerViewState): Boolean
}

/*
 * Contract for a player control that draws itself from the current PlayerViewState and reports
 * clicks by passing an Action2 to onControlClick.
 */
package com.evtetec.media.ui.buildingblocks.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

@Stable
interface Control {
    @Composable
    fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (Action2) -> Unit,
        modifier: Modifier
    )
}

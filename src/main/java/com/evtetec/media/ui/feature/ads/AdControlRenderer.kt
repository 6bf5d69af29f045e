/*
 * Contract for composable ad controls that draw from the player view state and a separately
 * supplied integer ad-progress flow.
 */
package com.evtetec.media.ui.feature.ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import kotlinx.coroutines.flow.StateFlow

interface AdControlRenderer {
    /**
     * Implementations report taps by passing an Action2 to onControlClick.
     */
    @Composable
    fun Render(
        playerViewState: PlayerViewState,
        adProgress: StateFlow<Int>,
        onControlClick: (Action2) -> Unit,
        modifier: Modifier
    )
}

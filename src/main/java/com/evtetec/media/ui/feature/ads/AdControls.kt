/*
 * Lays out the ad-time controls in one row: an optional marker control and an optional timer
 * renderer, which default to AdMarkerControl and AdTimerControl. Render hands both the same player
 * view state and click callback, gives the ad progress flow only to the timer, and places them
 * left to right 8 dp apart, centred vertically.
 */
package com.evtetec.media.ui.feature.ads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

import kotlinx.coroutines.flow.StateFlow

data class AdControls(
    private val markerControl: Control? = AdMarkerControl,
    private val timerControl: AdControlRenderer? = AdTimerControl,
) : AdControlRenderer {

    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        adProgress: StateFlow<Int>,
        onControlClick: (Action2) -> Unit,
        modifier: Modifier
    ) {
        // Returning before the Row means no empty container is laid out with the caller's modifier
        // when neither control exists.
        if (markerControl == null && timerControl == null) {
            return
        }

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each child gets a fresh Modifier, so the caller's modifier applies only to the Row.
            markerControl?.Render(
                playerViewState = playerViewState,
                onControlClick = onControlClick,
                modifier = Modifier
            )
            // Only the timer receives adProgress, since the Control Render signature has no
            // progress parameter.
            timerControl?.Render(
                playerViewState = playerViewState,
                adProgress = adProgress,
                onControlClick = onControlClick,
                modifier = Modifier
            )
        }
    }
}

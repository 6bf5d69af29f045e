/*
 * Renders a media route button only when the player supports casting and the cast control state is
 * enabled, and turns a tap on it into a CastAction passed to the caller's click callback.
 */
package com.evtetec.media.ui.feature.chromecast.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.chromecast.CastAction
import com.evtetec.media.ui.feature.chromecast.castControlState

/**
 * The cast control that shows a media route button.
 */
object CastControl : Control {
    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (Action2) -> Unit,
        modifier: Modifier
    ) {
        // Both checks must pass; if either fails, nothing is composed for this control.
        if (playerViewState.player.isCastSupported && playerViewState.castControlState.isEnabled) {
            MediaRouteButton(
                onClick = { sendCastControlClick(onControlClick) },
                modifier = modifier
            )
        }
    }

    /**
     * Sends the shared CastAction object itself rather than building a new action per click.
     */
    private fun sendCastControlClick(onControlClick: (Action2) -> Unit) {
        onControlClick(CastAction)
    }
}

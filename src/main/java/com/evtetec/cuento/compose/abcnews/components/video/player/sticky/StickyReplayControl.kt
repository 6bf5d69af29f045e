/*
 * Draws a replay button for the sticky player once playback has ended and every control is
 * enabled. A tap sends ReplayAction through the caller's onControlClick. The icon, colors and
 * sizes come from the skin that ReplayControl supplies.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.composables.PlayerIconButton
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.controls.transport.TransportStrings
import com.evtetec.media.ui.feature.core.actions.ReplayAction

object StickyReplayControl : Control {

    /**
     * Only routes the click; the onControlClick callback handles ReplayAction.
     */
    private fun dispatchReplayClick(onControlClick: (Action2) -> Unit) {
        onControlClick(ReplayAction)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Render(playerViewState: PlayerViewState, onControlClick: (Action2) -> Unit, modifier: Modifier) {
        // With any other status or control configuration nothing is drawn, so the button shows
        // only in the ended state.
        if(playerViewState.player.status == PlayerState.ENDED && playerViewState.player.controlConfiguration == ControlConfiguration.ALL) {
            // The supplied skin must be a StickyReplaySkin, or this cast throws
            // ClassCastException.
            val skin = ReplayControl.provideSkin() as StickyReplaySkin

            // The circular background is appended after the caller's modifier, so it fills
            // whatever bounds those modifiers leave.
            PlayerIconButton(
                iconPainter = painterResource(skin.icon),
                color = skin.iconColor,
                contentDescription = stringResource(TransportStrings.replayContentDescription),
                onClick = { dispatchReplayClick(onControlClick) },
                modifier = modifier.background(skin.backgroundColor, CircleShape),
                size = skin.size,
                iconSize = skin.iconSize
            )
        }
    }
}

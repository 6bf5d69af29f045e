/*
 * Draws a replay button with a caption beneath it once playback has ended, and sends ReplayAction
 * when tapped.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import com.evtetec.media.player.model.ControlConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.PlayerIconButton
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.controls.transport.TransportStrings
import com.evtetec.media.ui.feature.core.actions.ReplayAction

object ReplayControl : com.evtetec.media.ui.buildingblocks.composables.Control {

  @Composable
  override fun Render(
    playerViewState: PlayerViewState,
    onControlClick: (Action2) -> Unit,
    modifier: Modifier
  ) {
    // Emits no layout at all unless playback has ended and the player has full (not linear) controls.
    val isEnded = playerViewState.player.status == PlayerState.ENDED
    if (isEnded && playerViewState.player.controlConfiguration == ControlConfiguration.ALL) {
      // The whole column is clickable as well as the icon button, so a tap on the caption also
      // sends ReplayAction.
      Column(
        modifier = modifier.clickable { onControlClick(ReplayAction) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // The cast assumes the skin stored under ReplaySkinProvider's key is a ReplaySkin; a skin
        // of any other type there throws ClassCastException during composition.
        val skin = ReplaySkinProvider.provideSkin() as ReplaySkin
        // Icon colour, button size and icon size all come from the skin. With ReplaySkin's
        // defaults, the icon takes the text colour and sits at 24dp inside a 44dp button.
        PlayerIconButton(
          painterResource(skin.icon),
          skin.iconColor,
          stringResource(TransportStrings.replayContentDescription),
          { onControlClick(ReplayAction) },
          size = skin.size,
          iconSize = skin.iconSize
        )
        // The caption uses the skin's text colour and style and is centred under the icon.
        Text(
          text = stringResource(TransportStrings.replayLabel),
          color = skin.textColor,
          textAlign = TextAlign.Center,
          style = skin.textStyle
        )
      }
    }
  }
}

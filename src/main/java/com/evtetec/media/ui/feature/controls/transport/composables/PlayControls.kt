/*
 * Defines the play button as a skinned icon control that sends PlayAction and is shown only while
 * playback is paused and the controls are visible.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.compose.ui.unit.dp
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider
import com.evtetec.media.ui.feature.controls.transport.TransportConstants
import com.evtetec.media.ui.feature.controls.transport.TransportStrings
import com.evtetec.media.ui.feature.core.actions.PlayAction

val smallSize = 48.dp
val largeSize = 60.dp

/**
 * The button is drawn at largeSize (60 dp) with its icon at smallSize (48 dp), so the icon is 12
 * dp smaller than the button.
 */
val playTheme = IconButtonPlayerControlSkinProvider(
  "base.play.transport.control", TransportConstants.playIcon,
  size = largeSize, iconSize = smallSize
)


val playControl = IconButtonPlayerControl(
  description = TransportStrings.playDescription,
  skinProvider = playTheme,
  event = PlayAction,
  shouldShow = { it.player.status == PlayerState.PAUSED && it.player.showControls }
)

package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.defaults.ColorPalette
import com.evtetec.media.ui.buildingblocks.actions.DismissAction
import com.evtetec.media.ui.buildingblocks.theme.ColorSchemeKind
import com.evtetec.media.ui.feature.controls.experience.FullscreenControlDefinitions
import com.evtetec.media.ui.feature.controls.experience.MuteControlDefinitions
import com.evtetec.media.ui.feature.controls.experience.getMuteControlState
import com.evtetec.media.ui.feature.controls.transport.composables.PauseTransportControls
import com.evtetec.media.ui.feature.controls.transport.composables.PlayControls
import com.evtetec.media.ui.feature.navigation.closeButton as navigationCloseButton
import com.evtetec.media.ui.feature.navigation.closeControl as navigationCloseControl

/**
 * Copies the default play theme under its own skinKey. The button is 44dp with a 22dp icon, so the
 * icon fills half its width, on a deep-scrim circle.
 */
private val playControl = PlayControls.playTheme.copy(
    skinKey = "sticky.play.transport.control",
    size = 44.dp,
    iconSize = 22.dp,
    backgroundColor = ColorPalette.scrimDeepest,
    backgroundShape = CircleShape
)

/**
 * Play button with a circular background
 */
val playButton = PlayControls.playControl.copy(skinProvider = playControl)

/**
 * Sized and coloured like the sticky play skin (44dp with a 22dp icon on a scrim circle), so play
 * and pause look the same when they swap.
 */
private val pauseControl = PauseTransportControls.pauseControlSkin.copy(
    skinKey = "sticky.pause.transport.control",
    size = 44.dp,
    iconSize = 22.dp,
    backgroundColor = ColorPalette.scrimDeepest,
    backgroundShape = CircleShape
)

/**
 * Pause button with a circular background
 */
val pauseButton = PauseTransportControls.pauseControl.copy(skinProvider = pauseControl)

/**
 * Same mute-on skin, but takes its colours from the STICKY scheme under its own skinKey.
 */
private val muteOnControl = MuteControlDefinitions.muteOnButton.copy(
    skinKey = "sticky.mute.on.control",
    colorSource = ColorSchemeKind.STICKY
)

/**
 * Mute on button in the sticky theme
 */
val muteOnButton = MuteControlDefinitions.muteOnControl.copy(
    skinProvider = muteOnControl,
    shouldShow = { getMuteControlState(it).isMuted },
    isEnabled = { true },
)

private val muteOffControl = MuteControlDefinitions.muteOffButton.copy(
    skinKey = "sticky.mute.off.control",
    colorSource = ColorSchemeKind.STICKY
)

/**
 * Mute off button in the sticky theme.
 */
val muteOffButton = MuteControlDefinitions.muteOffControl.copy(
    skinProvider = muteOffControl,
    shouldShow = { !getMuteControlState(it).isMuted },
    isEnabled = { true },
)

/**
 * Fullscreen and close skins also take their colours from the STICKY scheme, each under its own
 * sticky skinKey.
 */
private val fullscreenControl = FullscreenControlDefinitions.enterFullscreenButton.copy(
    skinKey = "sticky.enter.fullscreen.control",
    colorSource = ColorSchemeKind.STICKY
)

/**
 * Enter fullscreen button in the sticky theme.
 */
val fullscreenButton = FullscreenControlDefinitions.enterFullscreenControl.copy(
    skinProvider = fullscreenControl,
    shouldShow = { true }
)

/**
 * The close button always shows and sends DismissAction when tapped.
 */
private val closeControl = navigationCloseControl.copy(
    skinKey = "sticky.close.control",
    colorSource = ColorSchemeKind.STICKY
)

/**
 * Close button in the sticky theme.
 */
val closeButton = navigationCloseButton.copy(
    skinProvider = closeControl,
    event = DismissAction,
    shouldShow = { true }
)

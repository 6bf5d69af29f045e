/*
 * Builds the sticky player's controls by copying base transport, mute, fullscreen and close
 * controls from the media UI library. Each skin is copied first, with its own sticky skin key and
 * look. A copy of the matching control then takes that skin as its skinProvider and sets its
 * visibility and event rules. All of them are top-level values, so each is built once and shared
 * by every sticky player that uses it.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.defaults.ColorPalette
import com.evtetec.media.ui.buildingblocks.actions.DismissAction
import com.evtetec.media.ui.buildingblocks.theme.ColorSchemeKind
import com.evtetec.media.ui.feature.controls.experience.enterFullscreenButton
import com.evtetec.media.ui.feature.controls.experience.enterFullscreenControl
import com.evtetec.media.ui.feature.controls.experience.muteControlState
import com.evtetec.media.ui.feature.controls.experience.muteOffButton as baseMuteOffButton
import com.evtetec.media.ui.feature.controls.experience.muteOffControl as baseMuteOffControl
import com.evtetec.media.ui.feature.controls.experience.muteOnButton as baseMuteOnButton
import com.evtetec.media.ui.feature.controls.experience.muteOnControl as baseMuteOnControl
import com.evtetec.media.ui.feature.controls.transport.composables.pauseControl as basePauseControl
import com.evtetec.media.ui.feature.controls.transport.composables.pauseControlSkin
import com.evtetec.media.ui.feature.controls.transport.composables.playControl as basePlayControl
import com.evtetec.media.ui.feature.controls.transport.composables.playTheme
import com.evtetec.media.ui.feature.navigation.closeButton as navigationCloseButton
import com.evtetec.media.ui.feature.navigation.closeControl as navigationCloseControl

/**
 * Play skin: a 44.dp circular button on the deepest scrim color, with a 22.dp icon that spans half
 * the button's width.
 */
private val playControl = playTheme.copy(
    skinKey = "sticky.play.transport.control",
    size = 44.dp,
    iconSize = 22.dp,
    backgroundColor = ColorPalette.scrimDeepest,
    backgroundShape = CircleShape
)

/**
 * Play button with a circular background
 */
val playButton = basePlayControl.copy(skinProvider = playControl)

/**
 * The pause skin uses the play skin's size, icon size, color and circle, so switching between play
 * and pause keeps the button the same size.
 */
private val pauseControl = pauseControlSkin.copy(
    skinKey = "sticky.pause.transport.control",
    size = 44.dp,
    iconSize = 22.dp,
    backgroundColor = ColorPalette.scrimDeepest,
    backgroundShape = CircleShape
)

/**
 * Pause button with a circular background
 */
val pauseButton = basePauseControl.copy(skinProvider = pauseControl)

/**
 * The mute-on skin keeps the base look but takes its colors from the STICKY color scheme under its
 * own key. The control below shows it only while the player is muted.
 */
private val muteOnControl = baseMuteOnButton.copy(
    skinKey = "sticky.mute.on.control",
    colorSource = ColorSchemeKind.STICKY
)

/**
 * Mute on button in the sticky theme
 */
val muteOnButton = baseMuteOnControl.copy(
    skinProvider = muteOnControl,
    shouldShow = { it.muteControlState.isMute },
    isEnabled = { true },
)

/**
 * Counterpart of the mute-on button: its shouldShow is the exact negation of the mute-on one, so
 * for any state exactly one of the two mute buttons is visible. Both stay enabled whatever the
 * state.
 */
private val muteOffControl = baseMuteOffButton.copy(
    skinKey = "sticky.mute.off.control",
    colorSource = ColorSchemeKind.STICKY
)

/**
 * Mute off button in the sticky theme.
 */
val muteOffButton = baseMuteOffControl.copy(
    skinProvider = muteOffControl,
    shouldShow = { !it.muteControlState.isMute },
    isEnabled = { true },
)

/**
 * Fullscreen skin re-keyed and recolored from the STICKY scheme. Its control is always shown and
 * keeps the base control's event.
 */
private val fullscreenControl = enterFullscreenButton.copy(
    skinKey = "sticky.enter.fullscreen.control",
    colorSource = ColorSchemeKind.STICKY
)

/**
 * Enter fullscreen button in the sticky theme.
 */
val fullscreenButton = enterFullscreenControl.copy(
    skinProvider = fullscreenControl,
    shouldShow = { true }
)

/**
 * Close skin in sticky colors. Its control is always shown and sends DismissAction instead of the
 * base control's event when pressed.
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

/*
 * Defines the enter and exit fullscreen buttons. While controls are visible, the player's
 * fullscreen flag picks exactly one of them; neither shows while controls are hidden.
 */
package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider

internal val enterFullscreenButton = IconButtonPlayerControlSkinProvider(skinKey = "base.enter.fullscreen.control", icon = ControlIcons.enterFullscreen)
/**
 * Pressing it sends MaximizeAction. Its skin provider is internal, while the exit skin is private
 * to this file.
 */
internal val enterFullscreenControl = IconButtonPlayerControl(
    description = ControlIds.enterFullscreen,
    skinProvider = enterFullscreenButton,
    event = MaximizeAction,
    shouldShow = { viewState -> !viewState.player.isFullscreen() && viewState.player.areControlsVisible() })

private val exitFullscreenButton = IconButtonPlayerControlSkinProvider(skinKey = "base.exit.fullscreen.control", icon = ControlIcons.exitFullscreen)
internal val exitFullscreenControl = IconButtonPlayerControl(
    description = ControlIds.exitFullscreen,
    skinProvider = exitFullscreenButton,
    event = MinimizeAction,
    shouldShow = { viewState -> viewState.player.isFullscreen() && viewState.player.areControlsVisible() })

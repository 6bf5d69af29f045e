/*
 * Defines the paired mute buttons. While controls are visible, isMute picks which one shows, and
 * both stay disabled until isMuteEnabled is true.
 */
package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider

internal val muteOnButton = IconButtonPlayerControlSkinProvider(skinKey = "base.mute.on.control", icon = ControlIcons.muteOn)
/**
 * The "mute on" icon reflects a muted state, so pressing it sends UnmuteAction.
 */
internal val muteOnControl = IconButtonPlayerControl(
    description = ControlIds.muteOn,
    skinProvider = muteOnButton,
    event = UnmuteAction,
    shouldShow = { viewState -> viewState.muteControlState.isMute && viewState.player.areControlsVisible() },
    isEnabled = { viewState -> viewState.muteControlState.isMuteEnabled })

internal val muteOffButton = IconButtonPlayerControlSkinProvider(skinKey = "base.mute.off.control", icon = ControlIcons.muteOff)
/**
 * Shown while unmuted; pressing it sends MuteAction, which MuteFeatureViewModel handles with
 * applyMute(true).
 */
internal val muteOffControl = IconButtonPlayerControl(
    description = ControlIds.muteOff,
    skinProvider = muteOffButton,
    event = MuteAction,
    shouldShow = { viewState -> !viewState.muteControlState.isMute && viewState.player.areControlsVisible() },
    isEnabled = { viewState -> viewState.muteControlState.isMuteEnabled })

package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider

internal val muteOnButton = IconButtonPlayerControlSkinProvider(id = "base.mute.on.control", fillType = ControlIcons.muteOn)
/**
 * Visible only while muted, so tapping it sends UnmuteAction. When controls are visible, exactly
 * one of the two mute buttons shows.
 */
internal val muteOnControl = IconButtonPlayerControl(
    controlId = ControlIds.muteOn,
    providerDescriptor = muteOnButton,
    actionEvent = UnmuteAction,
    visibility = { viewState -> viewState.muteControlState.isMute && viewState.player.areControlsVisible() },
    enabled = { viewState -> viewState.muteControlState.isMuteEnabled })

internal val muteOffButton = IconButtonPlayerControlSkinProvider(id = "base.mute.off.control", fillType = ControlIcons.muteOff)
/**
 * Mirror of muteOnControl: visible only while unmuted. Both buttons stay disabled until
 * isMuteEnabled is set.
 */
internal val muteOffControl = IconButtonPlayerControl(
    controlId = ControlIds.muteOff,
    providerDescriptor = muteOffButton,
    actionEvent = MuteAction,
    visibility = { viewState -> !viewState.muteControlState.isMute && viewState.player.areControlsVisible() },
    enabled = { viewState -> viewState.muteControlState.isMuteEnabled })

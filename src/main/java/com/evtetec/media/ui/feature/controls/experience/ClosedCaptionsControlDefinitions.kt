/*
 * Defines the paired closed-caption buttons. While controls are visible exactly one of them shows,
 * because their captions conditions are complements; neither shows while controls are hidden.
 */
package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider

private val closedCaptionsOnButton = IconButtonPlayerControlSkinProvider(skinKey = "base.closed.caption.on.control", icon = ControlIcons.closedCaptionOn)
/**
 * The "on" icon means captions are active, so pressing it sends CaptionOffAction.
 */
internal val closedCaptionsOnControl = IconButtonPlayerControl(
    description = ControlIds.closedCaptionOn,
    skinProvider = closedCaptionsOnButton,
    event = CaptionOffAction,
    shouldShow = { viewState ->
        val state = viewState.closedCaptionsControlState
        state.captionsEnabled && state.hasCaptions && viewState.player.areControlsVisible()
    })

private val closedCaptionsOffButton = IconButtonPlayerControlSkinProvider(skinKey = "base.closed.caption.off.control", icon = ControlIcons.closedCaptionOff)
/**
 * Shown whenever captions are off or no track is active. For example, captionsEnabled=true with
 * hasCaptions=false shows this button, but isEnabled makes it disabled because there is nothing to
 * turn on.
 */
internal val closedCaptionsOffControl = IconButtonPlayerControl(
    description = ControlIds.closedCaptionOff,
    skinProvider = closedCaptionsOffButton,
    event = CaptionOnAction,
    shouldShow = { viewState ->
        val state = viewState.closedCaptionsControlState
        (!state.captionsEnabled || !state.hasCaptions) && viewState.player.areControlsVisible()
    },
    isEnabled = { viewState -> viewState.closedCaptionsControlState.hasCaptions })

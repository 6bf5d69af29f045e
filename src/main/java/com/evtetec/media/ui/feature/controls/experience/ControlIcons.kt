package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.abcnews.R
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerState

/** Icons of the experience controls (full screen, mute, closed captions), as drawable resources. */
internal object ControlIcons {
    val enterFullscreen: Int = R.drawable.player_control_fullscreen_enter
    val exitFullscreen: Int = R.drawable.player_control_fullscreen_exit
    val muteOn: Int = R.drawable.player_control_mute_on
    val muteOff: Int = R.drawable.player_control_mute_off
    val closedCaptionOn: Int = R.drawable.player_control_captions_on_icon
    val closedCaptionOff: Int = R.drawable.player_control_captions_off_icon
}

/** Descriptions of the experience controls, as string resources. */
internal object ControlIds {
    val enterFullscreen: Int = R.string.player_control_fullscreen_enter
    val exitFullscreen: Int = R.string.player_control_fullscreen_exit
    val muteOn: Int = R.string.player_control_muted
    val muteOff: Int = R.string.player_control_unmuted
    val closedCaptionOn: Int = R.string.player_control_captions_on
    val closedCaptionOff: Int = R.string.player_control_captions_off
}

/** The experience controls show only while the player shows its controls. */
internal fun PlayerState.areControlsVisible(): Boolean = showControls

/** A player that fills its parent is the full-screen player. */
internal fun PlayerState.isFullscreen(): Boolean = matchParent

/*
 * Snapshot of a video player's state: which media and stream type, where the player is shown, its
 * immersive type, its playback status and which control buttons are visible. Every field has a
 * default, so a bare constructor call gives an idle, inactive, on-demand fullscreen player with no
 * media id.
 */
package com.evtetec.media.video.config

import com.evtetec.media.common.player.PlayerState
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.media.controls.player.BookmarkState
import com.evtetec.media.controls.player.DisplayState
import com.evtetec.media.controls.player.PlayerControlConfiguration
import com.evtetec.media.player.model.StreamType
import com.evtetec.media.video.model.PlayerLocation

/**
 * These button flags are separate from those inside playerControlConfiguration and default
 * differently: skip-step, seek bar and play/pause are true here but false in the nested default,
 * and resize exists only here.
 */
data class VideoPlayerCurrentState(
    val mediaId: String? = null,
    val streamType: StreamType = StreamType.ON_DEMAND,
    val origin: PlayerLocation = PlayerLocation.FULLSCREEN,
    val immersiveType: ImmersiveType = ImmersiveType.NONE,
    val playerControlConfiguration: PlayerControlConfiguration = PlayerControlConfiguration(
        DisplayState.PRESENTATION,
        false,
        15,
        BookmarkState.NOT_AVAILABLE,
        settingsButtonVisible = false,
        overflowButtonVisible = false,
        muteVisible = false,
        castButtonVisible = false,
        skipStepButtonVisible = false,
        seekBarVisible = false,
        playPauseVisible = false,
    ),
    val playerActive: Boolean = false,
    val playerStatus: PlayerState = PlayerState.Idle,
    val settingsButtonVisible: Boolean = false,
    val overflowButtonVisible: Boolean = false,
    val muteVisible: Boolean = false,
    val castButtonVisible: Boolean = false,
    val resizeButtonVisible: Boolean = false,
    val skipStepButtonVisible: Boolean = true,
    val seekBarVisible: Boolean = true,
    val playPauseVisible: Boolean = true,
)

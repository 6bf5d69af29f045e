/*
 * Per-playback settings that default to autostart, muted, no ad, no container and the STANDARD
 * player type; startType and videoPlayerType are var, so they can change after construction.
 */
package com.evtetec.media.common.video.model

import androidx.compose.runtime.Stable
import com.evtetec.media.common.analytics.PlaybackStartReason

@Stable
data class VideoPlayerParams(
    var startType: PlaybackStartReason = PlaybackStartReason.AUTOSTART,
    val isMuted: Boolean = true,
    val noAd: Boolean = true,
    val containerId: String? = null,
    val containerByline: String? = null,
    val immersiveType: ImmersiveType = ImmersiveType.NONE,
    var videoPlayerType: VideoPlayerType = VideoPlayerType.STANDARD
)

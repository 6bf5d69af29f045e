/*
 * Holds a player id, an optional video id, player parameters, a mutable autoplay flag and an
 * optional player event that defaults to null.
 */
package com.evtetec.prism.cards.compose.ui.video

import androidx.compose.runtime.Immutable
import com.evtetec.media.common.video.PlayerEvent
import com.evtetec.media.common.video.model.VideoPlayerParams

@Immutable
data class ComposeVideoPlayerConfig(
    val playerId: String,
    val videoId: String?,
    val videoPlayerParams: VideoPlayerParams,
    var autoPlay: Boolean,
    var playerEvent: PlayerEvent? = null
)

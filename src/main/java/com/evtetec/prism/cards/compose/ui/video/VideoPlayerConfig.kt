/*
 * Groups one player's id, optional video id and params with an autoplay flag and the latest player
 * event and UI state, both null until set.
 */
package com.evtetec.prism.cards.compose.ui.video

import androidx.compose.runtime.Immutable
import com.evtetec.media.common.video.PlayerEvent
import com.evtetec.media.common.video.PlayerUiState
import com.evtetec.media.common.video.model.VideoPlayerParams

@Immutable
data class VideoPlayerConfig(
    val playerId: String,
    val videoId: String?,
    val videoPlayerParams: VideoPlayerParams,
    var autoPlay: Boolean,
    var playerEvent: PlayerEvent? = null,
    var playerUiState: PlayerUiState? = null
)

package com.evtetec.media.common.video

/**
 * The UI state that the focus manager hands to the player with [playerId].
 */
data class VideoPlayerEvent(
    val playerId: String,
    val playerUiState: PlayerUiState
)

package com.evtetec.media.common.player

/**
 * A playback failure as the player screens show it: the kind of error and its instrumentation
 * code.
 */
data class PlayerFailure(
    val playerErrorType: PlayerErrorType,
    val code: String
)

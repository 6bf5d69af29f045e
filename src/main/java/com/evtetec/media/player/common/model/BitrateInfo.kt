package com.evtetec.media.player.common.model

/**
 * Stream quality sample reported by the player: the five values that DefaultPlayer combines from
 * its walkman streams and hands to the plugins as playback metrics.
 */
data class BitrateInfo(
    val averageBitrate: Long,
    val indicatedBitrate: Long,
    val droppedFrames: Long,
    val startupTime: Long,
    val pauseDuration: Long
)

package com.evtetec.media.walkman.exoplayer.helpers

/**
 * Holds player options; its one flag defaults to off.
 */
data class ExoPlayerConfiguration(
    val lowestInitialBitrateEstimatesEnabled: Boolean = false
)

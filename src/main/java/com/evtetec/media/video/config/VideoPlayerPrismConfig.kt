/*
 * Holds the skip amount in seconds and whether controls show initially.
 */
package com.evtetec.media.video.config

data class VideoPlayerPrismConfig(
    val skipAmountSeconds: Int,
    val showControlsInitially: Boolean,
)

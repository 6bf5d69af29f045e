/*
 * Holds three flags for whether saving, sharing and muting are enabled.
 */
package com.evtetec.media.video.config

data class VideoPlayerControlsConfig(
    val enableSaving: Boolean,
    val enableSharing: Boolean,
    val enableMuting: Boolean,
)

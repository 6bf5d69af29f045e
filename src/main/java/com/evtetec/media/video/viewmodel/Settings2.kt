package com.evtetec.media.video.viewmodel

import com.evtetec.media.player.common.model.Track

/**
 * Represents the settings state of the latest video
 */
data class Settings(
    val settingsDisplayed: Boolean = false,
    val audioTrack: Track.AudioTrack? = null,
    val textTrack: Track.TextTrack? = null
)

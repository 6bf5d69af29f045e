package com.evtetec.media.video.viewmodel

/**
 * Represents the casting settings
 */
data class CastingState(
    val isEnabled: Boolean = false,
    val isCasting: Boolean = false,
    val displayName: String = "",
    val thumbnailUrl: String = ""
)

package com.evtetec.media.video.viewmodel

/**
 * Represents the Picture-in-Picture settings
 */
data class PictureInPictureState(
    val isEnabled: Boolean = false,
    val isDisplayed: Boolean = false
)

package com.evtetec.media.video.viewmodel

/**
 * Represents the overflow menu settings.
 */
data class OverflowMenu(
    val isDisplayed: Boolean = false,
    val isEnabled: Boolean = false
)

/*
 * Mute status and whether the mute control is visible, both false by default.
 */
package com.evtetec.media.video.viewmodel

data class MuteViewState(
    val isMuted: Boolean = false,
    val isVisible: Boolean = false
)

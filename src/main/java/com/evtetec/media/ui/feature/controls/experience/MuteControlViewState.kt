/*
 * Mute control state; both flags default to false.
 */
package com.evtetec.media.ui.feature.controls.experience

data class MuteControlViewState (
    val isMute: Boolean = false,
    val isMuteEnabled: Boolean = false
)

/*
 * Closed-captions control state; both flags default to false.
 */
package com.evtetec.media.ui.feature.controls.experience

data class ClosedCaptionsControlViewState (
    val captionsEnabled: Boolean = false,
    val hasCaptions: Boolean = false
)

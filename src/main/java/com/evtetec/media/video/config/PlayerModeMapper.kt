package com.evtetec.media.video.config

import com.evtetec.media.controls.player.DisplayState
import com.evtetec.media.video.model.PresentationType

/**
 * Maps our video presentation modes to the control bar's display states.
 */
fun PresentationType.toControlsMode(): DisplayState = when (this) {
    // UNKNOWN falls back to the presentation layout. With no else branch, any new type must be
    // mapped here.
    PresentationType.PRESENTATION, PresentationType.UNKNOWN -> DisplayState.PRESENTATION
    PresentationType.NON_PRESENTATION -> DisplayState.NON_PRESENTATION
}

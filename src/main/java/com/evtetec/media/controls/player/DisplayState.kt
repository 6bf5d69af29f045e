package com.evtetec.media.controls.player

/**
 * Enums to describe the current state of the presentation
 */

enum class DisplayState {
    /**
     * PRESENTATION is the default in PlayerControlConfiguration.
     */
    PRESENTATION,
    NON_PRESENTATION
}

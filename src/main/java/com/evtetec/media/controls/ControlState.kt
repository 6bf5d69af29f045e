package com.evtetec.media.controls

/**
 * Any when that covers every constant must be updated when a constant is added here.
 */
enum class ControlState {
    /**
     * The persistent version of show.
     */
    SHOW_PERSIST,

    /**
     * Shows the controller but with a timeout.
     */
    SHOW_TEMPORARY,

    /**
     * Hides the controls.
     */
    HIDE,

    /**
     * Hides the controls while a seek is occurring
     */
    HIDE_SEEKING,

    /**
     * Hides controls for when the player is buffering
     */
    HIDE_BUFFERING,

    /**
     * Persistent show version for when an ad is playing.
     */
    SHOW_PERSIST_AD,

    /**
     * Temporary show version for when an ad is playing.
     */
    SHOW_TEMPORARY_AD
}

package com.evtetec.media.player.model

/**
 * Determines how the player controls are configured
 */
enum class ControlConfiguration {
    /**
     * ALL is the default used by PlayerUiConfiguration.
     */
    ALL,

    LINEAR,
}

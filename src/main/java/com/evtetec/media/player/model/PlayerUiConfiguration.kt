package com.evtetec.media.player.model

/**
 * With no arguments, this is ON_DEMAND with ALL controls.
 */
data class PlayerUiConfiguration(
    /**
     * Type of stream
     */
    val streamType: StreamType = StreamType.ON_DEMAND,
    /**
     * Configuration of controls
     */
    val controlConfiguration: ControlConfiguration = ControlConfiguration.ALL,
)

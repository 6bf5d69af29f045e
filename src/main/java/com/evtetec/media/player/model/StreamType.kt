package com.evtetec.media.player.model

/**
 * Defines the type of stream
 */
enum class StreamType {
    LIVE,
    /**
     * ON_DEMAND is the default in PlayerUiConfiguration.
     */
    ON_DEMAND,
}

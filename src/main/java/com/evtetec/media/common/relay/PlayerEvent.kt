/*
 * Defines the events reported by players, each tied to a playerId. All cases are data classes
 * compared by value.
 */
package com.evtetec.media.common.relay

sealed class PlayerEvent {
    data class ContentChange(
        val playerId: String,
        val contentId: String
    ) : PlayerEvent()

    data class Complete(val playerId: String) : PlayerEvent()

    data class MuteChange(
        val playerId: String,
        val isMuted: Boolean
    ) : PlayerEvent()

    data class PlayerError(val playerId: String) : PlayerEvent()

    data class PlayerTap(val playerId: String) : PlayerEvent()

    data class ProgramChange(
        val playerId: String,
        val contentId: String
    ) : PlayerEvent()

    /**
     * Both properties are private, so callers can't read them. They still count in equals,
     * hashCode and toString.
     */
    data class SkipNext(
        private val playerId: String,
        private val mediaId: String
    ) : PlayerEvent()

    data class SkipPrevious(
        private val playerId: String,
        private val mediaId: String
    ) : PlayerEvent()
}

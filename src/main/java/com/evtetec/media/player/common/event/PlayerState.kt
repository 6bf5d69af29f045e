/*
 * Enumerates player states from UNKNOWN through ENDED; declaration order fixes each ordinal.
 */
package com.evtetec.media.player.common.event

enum class PlayerState {
    UNKNOWN,
    READY,
    FAILED,
    BUFFERING,
    PLAYING,
    PAUSED,
    SEEKING,
    ENDED
}

/*
 * Marks the two session lifecycle events, STARTED and ENDED.
 */
package com.evtetec.media.player.common.event

enum class SessionEvent {
    STARTED,
    ENDED
}

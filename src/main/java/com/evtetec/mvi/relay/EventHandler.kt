package com.evtetec.mvi.relay

import com.evtetec.mvi.MviMarker

/**
 * Receives any marker type, so implementations must check the concrete event type.
 */
interface EventHandler {
    /**
     * Handles the given [MviMarker].
     */
    fun handle(event: MviMarker): Boolean
}

/*
 * Works like the command relay but for player events. One EventRelay backs the full stream, the
 * per-type filtering and emission.
 */
package com.evtetec.media.common.relay

import com.evtetec.mvi.relay.EventRelay
import com.evtetec.mvi.relay.EventSource
import io.reactivex.Observable

class PlayerEventRelay : EventSource<PlayerEvent> {
    private val relay: EventRelay<PlayerEvent> = EventRelay()

    fun observeEvents(): Observable<PlayerEvent> = relay.observe()

    /**
     * Returns only events of the given class.
     */
    override fun <T : PlayerEvent> ofType(clazz: Class<T>): Observable<T> {
        return relay.ofType(clazz)
    }

    fun <T : PlayerEvent> emitEvent(t: T) {
        relay.emit(t)
    }
}

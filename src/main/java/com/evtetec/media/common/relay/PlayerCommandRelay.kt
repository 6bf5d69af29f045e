/*
 * Wraps a single EventRelay so that player commands can be emitted and observed, either as the
 * whole stream or filtered by subclass.
 */
package com.evtetec.media.common.relay

import com.evtetec.mvi.relay.EventRelay
import com.evtetec.mvi.relay.EventSource
import io.reactivex.Observable

class PlayerCommandRelay : EventSource<PlayerCommand> {
    private val relay: EventRelay<PlayerCommand> = EventRelay()

    fun observeCommands(): Observable<PlayerCommand> = relay.observe()

    /**
     * Narrows the shared stream to one command class.
     */
    override fun <T : PlayerCommand> ofType(clazz: Class<T>): Observable<T> {
        return relay.ofType(clazz)
    }

    fun <T : PlayerCommand> emitCommand(t: T) {
        relay.emit(t)
    }
}

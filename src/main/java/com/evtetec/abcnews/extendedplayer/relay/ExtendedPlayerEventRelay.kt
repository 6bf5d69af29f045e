/*
 * Wraps one EventRelay as the channel for ExtendedPlayerEvent: publish emits into it, events
 * observes everything, and ofType observes one subtype. The compose module passes an instance of
 * it to ExtendedPlayerViewModel.
 */
package com.evtetec.abcnews.extendedplayer.relay

import com.evtetec.mvi.relay.EventRelay
import com.evtetec.mvi.relay.EventSource
import io.reactivex.Observable

class ExtendedPlayerEventRelay : EventSource<ExtendedPlayerEvent> {

    private val relay: EventRelay<ExtendedPlayerEvent> = EventRelay()

    val events get() = relay.observe()

    /**
     * Filters the shared stream to one subclass, for example ofType(Share::class.java) emits only
     * Share events.
     */
    override fun <T : ExtendedPlayerEvent> ofType(clazz: Class<T>): Observable<T> =
        relay.ofType(clazz)

    fun <T : ExtendedPlayerEvent> publish(event: T) = relay.emit(event)
}

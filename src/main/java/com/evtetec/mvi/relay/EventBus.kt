package com.evtetec.mvi.relay

import com.evtetec.mvi.MviMarker
import io.reactivex.Observable

/**
 * [MviMarker] relay.
 */
class EventBus : EventSource<MviMarker>, EventHandler {
    /**
     * There is no observe() here, so subscribers must pick a type through ofType.
     */
    private val relay = EventRelay<MviMarker>()

    override fun <T : MviMarker> ofType(clazz: Class<T>): Observable<T> {
        return relay.ofType(clazz)
    }

    fun <T : MviMarker> emit(event: T) {
        relay.emit(event)
    }

    /** Every event is taken: it goes out to the subscribers of its type. */
    override fun handle(event: MviMarker): Boolean {
        emit(event)
        return true
    }
}

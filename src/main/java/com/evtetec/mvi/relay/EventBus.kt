package com.evtetec.mvi.relay

import com.evtetec.mvi.MviMarker
import io.reactivex.Observable

/**
 * [MviMarker] relay.
 */
class EventBus : EventSource<MviMarker> {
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
}

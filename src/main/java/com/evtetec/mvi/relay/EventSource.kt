package com.evtetec.mvi.relay

import io.reactivex.Observable

/**
 * Defines the observation capability for event-driven systems.
 *
 * This interface allows observation of events without exposing the ability to emit events.
 */
interface EventSource<E> {
    /**
     * Observes events of a specific type from this source.
     *
     * @param <T> The specific event type to observe
     * @param clazz The class object for type-safe event filtering
     * @return An Observable stream of events matching the specified type
     */
    fun <T : E> ofType(clazz: Class<T>): Observable<T>
}

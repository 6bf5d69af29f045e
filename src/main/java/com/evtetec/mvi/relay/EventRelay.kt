package com.evtetec.mvi.relay

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A generic event relay that supports both general and type-safe event observation
 *
 * @param E The root event type that defines the observable event hierarchy
 */
class EventRelay<E : Any> : EventSource<E> {
    /**
     * One subject shared by every subscriber; only emit pushes events into it.
     */
    private val subject = PublishSubject.create<E>()

    /**
     * Observes only the events of type [T]
     *
     * @return An observable stream of events of type [T]
     */
    override fun <T : E> ofType(clazz: Class<T>): Observable<T> {
        // Each subscriber gets its own filtered stream; events that are not clazz instances are
        // skipped.
        return subject.hide().ofType(clazz)
    }

    /**
     * hide() keeps subscribers from casting back to the subject and emitting.
     */
    fun observe(): Observable<E> = subject.hide()

    /**
     * Emits a new event into the relay
     *
     * @param event The event to emit
     */
    fun <T : E> emit(event: T) {
        subject.onNext(event)
    }
}

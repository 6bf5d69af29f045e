/*
 * Builds a shared stream that waits a computed delay, subscribes to the mapper's Observable, and
 * restarts the wait after each item it emits.
 */
package com.evtetec.media.player.creation.programchangemonitor

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

internal fun <T> sharedIntervalStream(
    calculateInterval: () -> Long,
    mapper: () -> Observable<T>
): Observable<T> = buildSharedStream(calculateInterval, mapper)

private fun <T> buildSharedStream(
    calculateInterval: () -> Long,
    mapper: () -> Observable<T>
): Observable<T> {
    // Seeded with Unit, so the first timer starts as soon as the stream is subscribed.
    val intervalTrigger = BehaviorSubject.createDefault(Unit)

    // Every emission re-triggers the subject, so the next timer uses a freshly calculated interval.
    return intervalTrigger
        .switchMap {
            intervalTick(calculateInterval, mapper)
        }
        .doOnNext {
            // This re-trigger makes switchMap drop the current inner stream, so only the mapper's
            // first item per cycle gets through. A mapper that completes without emitting never
            // re-triggers, and polling stops.
            intervalTrigger.onNext(Unit)
        }
        .share()
}

private fun <T> intervalTick(
    calculateInterval: () -> Long,
    mapper: () -> Observable<T>
): Observable<T> {
    // calculateInterval runs once per cycle, at the moment the timer is created.
    return Observable
        .timer(calculateInterval(), TimeUnit.MILLISECONDS)
        .flatMap { mapper() }
}

internal fun nowMillis(): Long = System.currentTimeMillis()

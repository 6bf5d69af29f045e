/*
 * Emits a default value once if the source stays silent for the given time, while still passing
 * through the source's own items.
 */
package com.evtetec.extension.rx

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Emits [defaultValue] if this observable has emitted nothing after [duration].
 */
fun <T : Any> Observable<T>.timeoutWithDefault(defaultValue: T, duration: Long, unit: TimeUnit): Observable<T> {
    // publish shares one subscription, so the first real item both passes through and cancels the
    // timer.
    return compose<T> { source ->
        source.publish { shared ->
            shared.mergeWith(
                Observable.timer(duration, unit)
                    .map { defaultValue }
                    .takeUntil(shared)
            )
        }
    }
}

package com.evtetec.fastcast.common

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Sends event to this sink once the delay, built from the Duration's amount and unit, has passed.
 */
fun <Event : Any> EventSink<Event>.emitAfterDelay(
    delay: Duration,
    event: Event
): Disposable {
    // The same callback is used for both subscribe arguments, so the event is sent either way.
    val emitEvent: (Any) -> Unit = { _ -> send(event) }

    return Observable.timer(delay.duration, delay.unit).subscribe(emitEvent, emitEvent)
}

package com.evtetec.componentfeed.view

import io.reactivex.Observable

/**
 * Signal object to observe when a Component's state changes.
 */
fun interface ComponentFeedEventSource {
    /**
     * Observable emitting a [RefreshTriggerEvent] for each change.
     */
    operator fun invoke(): Observable<RefreshTriggerEvent>
}

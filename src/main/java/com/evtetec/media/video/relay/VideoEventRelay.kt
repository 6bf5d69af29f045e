/*
 * Wraps an EventRelay of VideoRelayEvent so callers can emit events, observe all of them through
 * events, or filter them by class through ofType.
 */
package com.evtetec.media.video.relay

import com.evtetec.mvi.relay.EventRelay
import com.evtetec.mvi.relay.EventSource
import io.reactivex.Observable

class VideoEventRelay: EventSource<VideoRelayEvent> {
    private val relay = EventRelay<VideoRelayEvent>()

    val events: Observable<VideoRelayEvent>
        get() = relay.observe()

    override fun <T : VideoRelayEvent> ofType(clazz: java.lang.Class<T>): Observable<T> {
        return relay.ofType(clazz)
    }


    fun <T: VideoRelayEvent> emit(t: T) {
        relay.emit(t)
    }
}

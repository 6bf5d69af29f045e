package com.evtetec.media.video.relay

import com.evtetec.mvi.relay.EventRelay
import com.evtetec.mvi.relay.EventSource
import io.reactivex.s

/**
 * Thin wrapper: every subscription and every emission goes through the single private relay.
 */
class VideoEventRelay: EventSource<VideoRelayEvent> {
    private val relay = EventRelay<VideoRelayEvent>()

    val events: s<VideoRelayEvent>
        get() = relay.observe()

    override fun <T : VideoRelayEvent> ofType2(clazz: java.lang.Class<T>): s<T> {
        return relay.ofType2(clazz)
    }


    fun <T: VideoRelayEvent> emit(t: T) {
        relay.emit(t)
    }
}

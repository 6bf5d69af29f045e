/*
 * Models connect and disconnect events, each carrying an integer error code exposed through the
 * shared Event base.
 */
package com.evtetec.media.player.chromecast.model

sealed interface ConnectionEvent {
    sealed class Event(open val error: Int) : ConnectionEvent {
        data class Connect(override val error: Int) : Event(error)

        data class Disconnect(override val error: Int) : Event(error)
    }
}

package com.evtetec.media.video.relay

/**
 * Sealed, so a when over these events must handle every case. Both carry the id of the player
 * that enters or leaves presentation mode.
 */
sealed class VideoRelayEvent {
    data class EnterPresentationMode(val playerId: String) : VideoRelayEvent()

    data class ExitPresentationMode(val playerId: String) : VideoRelayEvent()
}

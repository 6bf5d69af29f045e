/*
 * Defines the closed set of events carried by ExtendedPlayerEventRelay, so a `when` over
 * ExtendedPlayerEvent can be exhaustive. Completed and SkipNext carry no data and are single
 * shared objects, while the others carry ids, a URL or share details.
 */
package com.evtetec.abcnews.extendedplayer.relay

sealed class ExtendedPlayerEvent {
    data class ContentChange(val mediaId: String) : ExtendedPlayerEvent()

    data class OpenBrowser(val url: String) : ExtendedPlayerEvent()

    data class Share(
        val videoId: String,
        val title: String?,
        val url: String?
    ) : ExtendedPlayerEvent()

    data object Completed : ExtendedPlayerEvent()

    data object SkipNext : ExtendedPlayerEvent()

    data class UpdateSchedule(val airingId: String) : ExtendedPlayerEvent()

    data class UpdatePlaylist(val videoIds: List<String>) : ExtendedPlayerEvent()
}

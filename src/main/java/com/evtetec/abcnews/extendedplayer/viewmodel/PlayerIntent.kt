/*
 * Declares every action the extended player screen can request, each carrying the ids, URLs or
 * states it needs; PlayerIntentProcessor maps each one to the PlayerResult of the same name.
 */
package com.evtetec.abcnews.extendedplayer.viewmodel

import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.relay.PipState

sealed class PlayerIntent : MviIntent {
    data class Initialize(val videoId: String) : PlayerIntent()
    data class PlayVideo(val videoId: String) : PlayerIntent()
    /**
     * The orientation flag defaults to false, so callers that pass only a player id get the
     * non-rotation case.
     */
    data class VideoEnterPresentationMode(
        val playerId: String,
        val fromOrientationChange: Boolean = false,
    ) : PlayerIntent()

    data class VideoExitPresentationMode(val playerId: String) : PlayerIntent()
    data class UpdatePlaylist(val videoIds: List<String>) : PlayerIntent()
    data class PlayNextVideo(val type: AutoAdvanceAction) : PlayerIntent()
    data class UpdateSchedule(val airingId: String) : PlayerIntent()
    data class PipMode(val piPState: PipState, val videoId: String) : PlayerIntent()
    data class Share(val videoId: String, val title: String?, val url: String?) : PlayerIntent()
    data class OpenBrowser(val url: String) : PlayerIntent()
}

/*
 * Lists the outcomes PlayerIntentProcessor emits, one for each intent type. They feed both the
 * reducer that builds ExtendedPlayerViewState and PlayerSideEffectFactory.
 */
package com.evtetec.abcnews.extendedplayer.viewmodel

import com.evtetec.mvi.MviResult
import com.evtetec.mvi.relay.PipState

// These are once shot events that are dispatched from the IntentProcessor layer.
sealed class PlayerResult : MviResult {
    /**
     * startMuted is worked out when the intent is processed from the cast state, and stays fixed
     * in this result.
     */
    data class Initialize(val videoId: String, val startMuted: Boolean) : PlayerResult()
    data class PlayVideo(val videoId: String) : PlayerResult()
    data class VideoEnterPresentationMode(val playerId: String) : PlayerResult()
    data class VideoExitPresentationMode(val playerId: String) : PlayerResult()
    data class UpdatePlaylist(val videoIds: List<String>) : PlayerResult()
    data class PlayNextVideo(val type: AutoAdvanceAction) : PlayerResult()
    /**
     * Unlike PlayerIntent.PipMode, this holds only the state, without a video id.
     */
    data class PipMode(val pipState: PipState) : PlayerResult()
    data class UpdateSchedule(val airingId: String) : PlayerResult()
    data class OpenBrowser(val url: String) : PlayerResult()
    data class Share(val videoId: String, val title: String?, val url: String?) : PlayerResult()
}

/*
 * Lists the results that fullscreen-player intents map to; only CloseResult alters view state, and
 * the others carry data for side effects.
 */
package com.evtetec.abcnews.fullscreenplayer.viewmodel

import com.evtetec.mvi.MviResult

sealed class FullscreenPlayerResult : MviResult {
    object CloseResult : FullscreenPlayerResult()
    data class OpenBrowser(val url: String) : FullscreenPlayerResult()
    data class ShareResult(val videoId: String, val title: String?, val url: String?) : FullscreenPlayerResult()
    data class ExtendedPlayer(val video: String) : FullscreenPlayerResult()
}

/*
 * Defines the fixed set of intents the fullscreen player screen handles; each case carries the
 * video id or URL its handling needs.
 */
package com.evtetec.abcnews.fullscreenplayer

import com.evtetec.mvi.MviIntent

sealed class FullscreenIntent: MviIntent {
    data class Initialize(val videoId: String): FullscreenIntent()
    object Close: FullscreenIntent()
    data class Share(val videoId: String, val title: String?, val url: String?): FullscreenIntent()
    data class ExtendedPlayer(val videoId: String): FullscreenIntent()
    data class OpenBrowser(val url: String): FullscreenIntent()
}

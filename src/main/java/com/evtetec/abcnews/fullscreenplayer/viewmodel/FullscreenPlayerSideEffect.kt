/*
 * Holds the one-off actions the fullscreen screen must perform, each a field-for-field copy of its
 * matching result; closing is handled as state instead.
 */
package com.evtetec.abcnews.fullscreenplayer.viewmodel

import com.evtetec.mvi.SideEffect

sealed class FullscreenPlayerSideEffect : SideEffect {
    data class OpenBrowser(val url: String) : FullscreenPlayerSideEffect()
    data class Share(val videoId: String, val title: String?, val url: String?) : FullscreenPlayerSideEffect()
    data class ExtendedPlayer(val video: String) : FullscreenPlayerSideEffect()
}

/*
 * Immutable state of the extended player screen that the reducer copies for each result; variant
 * tells whether a player view is loaded and, if so, which one and whether it is in presentation
 * mode.
 */
package com.evtetec.abcnews.extendedplayer.viewmodel

import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.relay.PipState

data class ExtendedPlayerViewState(
    val videoId: String,
    val playlistId: String?,
    val variant: LoadState,
    val startType: PlaybackStartReason,
    val startMuted: Boolean = false,
    val bingeCount: Int = 1,
    val playlist: List<String>? = null,
    val pipState: PipState = PipState.Closed.NoPip,
    val airingId: String? = null
) : MviViewState {
    /**
     * Only Loaded carries a VideoState; Unloaded carries none.
     */
    sealed class LoadState {
        object Unloaded : LoadState()
        data class Loaded(val videoState: VideoState) : LoadState()
    }
    data class VideoState(val playerViewId: String = "", val presentationMode: Boolean = false)
}

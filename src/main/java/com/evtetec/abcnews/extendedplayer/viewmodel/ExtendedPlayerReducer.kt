/*
 * Turns each PlayerResult into a new ExtendedPlayerViewState by copying the current one. reduce
 * picks a case by result type. Starting, advancing and presentation changes go through private
 * helpers, playlist, PiP and schedule results each replace one field, and Share and OpenBrowser
 * return the state unchanged.
 */
package com.evtetec.abcnews.extendedplayer.viewmodel

import com.evtetec.mvi.MviReducer

class ExtendedPlayerReducer : MviReducer<PlayerResult, ExtendedPlayerViewState> {

    /**
     * Initialize always yields a fresh Loaded VideoState and clears the playlist, but leaves
     * bingeCount as it was.
     */
    private fun startVideo(state: ExtendedPlayerViewState, videoId: String, startMuted: Boolean): ExtendedPlayerViewState =
        state.copy(
            videoId = videoId,
            variant = ExtendedPlayerViewState.LoadState.Loaded(ExtendedPlayerViewState.VideoState()),
            startMuted = startMuted,
            playlist = null
        )

    /**
     * Serves both PlayVideo and PlayNextVideo; bingeCount goes up by one (1 becomes 2) and the
     * playlist is cleared, so another advance needs a new UpdatePlaylist.
     */
    private fun playNext(state: ExtendedPlayerViewState, videoId: String): ExtendedPlayerViewState {
        // Keep the same player view
        val variantState = if (state.variant is ExtendedPlayerViewState.LoadState.Loaded) {
            state.variant.videoState
        } else {
            // Falls back to a default VideoState when nothing is loaded, so the result is always
            // Loaded.
            ExtendedPlayerViewState.VideoState()
        }
        return state.copy(
            videoId = videoId,
            variant = ExtendedPlayerViewState.LoadState.Loaded(variantState),
            bingeCount = state.bingeCount + 1,
            playlist = null
        )
    }

    /**
     * Builds a whole new VideoState, so playerViewId is replaced by the result's playerId as well
     * as the presentation flag.
     */
    private fun setPresentation(enter: Boolean, playerId: String, state: ExtendedPlayerViewState): ExtendedPlayerViewState = state.copy(
        variant = ExtendedPlayerViewState.LoadState.Loaded(
            ExtendedPlayerViewState.VideoState(
                playerId,
                enter
            )
        )
    )

    override fun reduce(currentViewState: ExtendedPlayerViewState, result: PlayerResult): ExtendedPlayerViewState = when (result) {
        is PlayerResult.Initialize -> startVideo(currentViewState, result.videoId, result.startMuted)
        is PlayerResult.PlayVideo -> playNext(currentViewState, result.videoId)
        is PlayerResult.VideoEnterPresentationMode -> setPresentation(true, result.playerId, currentViewState)
        is PlayerResult.VideoExitPresentationMode -> setPresentation(false, result.playerId, currentViewState)
        is PlayerResult.UpdatePlaylist -> currentViewState.copy(playlist = result.videoIds)
        is PlayerResult.PlayNextVideo -> {
            // Takes the first entry that differs from the current video: with playlist ["a", "b"]
            // and videoId "a" it yields "b"; a null or empty playlist, or one holding only the
            // current id, yields null.
            val nextVideoId = currentViewState.playlist?.firstOrNull { it != currentViewState.videoId }
            if (nextVideoId == null) {
                // With no candidate the state is returned as is, so bingeCount does not change.
                currentViewState
            } else {
                playNext(currentViewState, nextVideoId)
            }
        }
        is PlayerResult.PipMode -> currentViewState.copy(
            pipState = result.pipState
        )
        is PlayerResult.UpdateSchedule -> currentViewState.copy(
            airingId = result.airingId
        )
        is PlayerResult.Share, is PlayerResult.OpenBrowser -> currentViewState
    }
}

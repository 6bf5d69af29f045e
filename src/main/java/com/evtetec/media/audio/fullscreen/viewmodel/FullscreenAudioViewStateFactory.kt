/*
 * Folds each result into a new view state by copying only the field that the result affects.
 * Player results and Closed change playerStatus, and metadata results change
 * contentMetadataStatus.
 */
package com.evtetec.media.audio.fullscreen.viewmodel

import com.evtetec.media.common.player.PlayerState
import com.evtetec.mvi.MviReducer

class FullscreenAudioViewStateFactory : MviReducer<FullscreenAudioResult, FullscreenAudioPlayerViewState> {

	override fun reduce(
		currentViewState: FullscreenAudioPlayerViewState,
		result: FullscreenAudioResult
	): FullscreenAudioPlayerViewState {
		// Example: from (Stopped, Loading), Completed("A", null, null) gives (Stopped,
		// Completed(ContentMetadata("A", null, null))); a following PreparedMediaPlayer(p) gives
		// (Active(p), that same metadata).
		return when (result) {
			is FullscreenAudioResult.PlayerResult.PlayerException ->
				currentViewState.copy(playerStatus = PlayerState.Error(result.playerErrorType, result.code))
			is FullscreenAudioResult.PlayerResult.PreparedMediaPlayer ->
				currentViewState.copy(playerStatus = PlayerState.Active(result.mediaPlayer))
			FullscreenAudioResult.MetadataResult.MetadataLoading ->
				currentViewState.copy(contentMetadataStatus = ContentMetadataStatus.Loading)
			is FullscreenAudioResult.MetadataResult.Completed ->
				currentViewState.copy(contentMetadataStatus = ContentMetadataStatus.Completed(
					ContentMetadata(
						result.title,
						result.subtitle,
						result.thumbnailUrl
					)
				))
			FullscreenAudioResult.MetadataResult.MetadataError ->
				currentViewState.copy(contentMetadataStatus = ContentMetadataStatus.Error)
			// PlaybackStarting resets the player to Stopped, so a restarted playback stream clears
			// an earlier Active or Error status.
			FullscreenAudioResult.PlayerResult.PlaybackStarting -> {
				currentViewState.copy(playerStatus = PlayerState.Stopped)
			}
			// Closed sets Idle. Stopped falls through to the else branch and leaves the state
			// unchanged.
			FullscreenAudioResult.Closed -> {
				currentViewState.copy(playerStatus = PlayerState.Idle)
			}
			else -> currentViewState
		}
	}
}

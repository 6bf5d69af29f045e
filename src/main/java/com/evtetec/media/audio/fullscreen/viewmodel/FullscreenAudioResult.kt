/*
 * Lists every result the intent processor can emit and the reducer consumes. Player results carry
 * the prepared player, a mapped error, or the start of playback. Metadata results move from
 * loading to completed or error. Stopped and Closed answer the Dismiss and Close intents.
 */
package com.evtetec.media.audio.fullscreen.viewmodel

import com.evtetec.media.common.player.PlayerErrorType
import com.evtetec.media.player.MediaPlayer
import com.evtetec.mvi.MviResult

sealed class FullscreenAudioResult : MviResult {

	object Stopped : FullscreenAudioResult()
	object Closed : FullscreenAudioResult()

	sealed class PlayerResult : FullscreenAudioResult() {
		data class PreparedMediaPlayer(val mediaPlayer: MediaPlayer) : PlayerResult()
		/**
		 * Built from a Throwable by PlayerResultMappers.mapError; its type and code are passed
		 * straight into PlayerState.Error.
		 */
		data class PlayerException(
			val playerErrorType: PlayerErrorType,
			val code: String
		) : PlayerResult()

		object PlaybackStarting : PlayerResult()
	}

	sealed class MetadataResult : FullscreenAudioResult() {
		object MetadataLoading : MetadataResult()
		data class Completed(
			val title: String? = null,
			val subtitle: String? = null,
			val thumbnailUrl: String? = null
		) : MetadataResult()

		object MetadataError : MetadataResult()
	}
}

/*
 * Turns player errors into PlayerException results and picks out UNKNOWN playback events. The
 * PlayerState used here is the player event type, not the view state's PlayerState.
 */
package com.evtetec.media.audio.fullscreen.viewmodel

import com.evtetec.log.LogRegistry
import com.evtetec.media.common.player.toPlayerFailure
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.common.event.PlayerState
import io.reactivex.Observable

object PlayerResultMappers {

	/**
	 * Logs the throwable to the debug sink before converting it, so every mapped error is logged
	 * once per call.
	 */
	fun mapError(it: Throwable): FullscreenAudioResult = it.toPlayerException()

	fun playerEventStream(player: MediaPlayer): Observable<PlayerState> = player.playbackEventObservable().unknownPlayerEvents()

	private fun Throwable.toPlayerException(): FullscreenAudioResult.PlayerResult.PlayerException {
		LogRegistry.debugSink.logThrowable(this)
		this.toPlayerFailure().let {
			return FullscreenAudioResult.PlayerResult.PlayerException(
				it.playerErrorType,
				it.code
			)
		}
	}

	private fun Observable<PlayerState>.unknownPlayerEvents(): Observable<PlayerState> {
		// Drops every event except UNKNOWN, which is the only event that makes
		// AudioIntentProcessor resubscribe to playback.
		return filter { it == PlayerState.UNKNOWN }
	}

}

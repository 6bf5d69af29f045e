/*
 * Turns player intents into a stream of fullscreen audio results for an MVI view model. Initialize
 * stores the media id, type and params, and a later Reset or Release merges a playback stream and
 * a metadata stream that read those fields, so Initialize has to come first. Playback resumes from
 * saved progress, emits the prepared player and its errors, and subscribes again on UNKNOWN player
 * events. Dismiss stops the current player, and Close disposes the tracked playback subscriptions
 * and releases the repository.
 */
package com.evtetec.media.audio.fullscreen.viewmodel

import com.evtetec.media.audio.fullscreen.view.PlayerIntent
import com.evtetec.media.common.progress.ProgressSource
import com.evtetec.media.player.creation.repository.PlayerRepository
import com.evtetec.model.media.MediaRepository
import com.evtetec.model.media.imageUrl
import com.evtetec.mvi.MviIntentProcessor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class AudioIntentProcessor(
	private val mediaPlayerRepository: PlayerRepository,
	private val mediaRepository: MediaRepository,
	private val mediaProgressService: ProgressSource
) : MviIntentProcessor<PlayerIntent, FullscreenAudioResult> {
	/**
	 * These three fields are written only by Initialize and are read each time the streams are
	 * built.
	 */
	private var mediaId: String = ""
	private var mediaType: String = ""
	private var params: Map<String, String> = emptyMap()
	/**
	 * Holds the playback subscriptions added by trackSubscription so that Close can dispose all of
	 * them with one clear().
	 */
	private val disposables = CompositeDisposable()

	private fun metadataStream(): Observable<FullscreenAudioResult> {
		// A failed load becomes MetadataError, so it does not end the merged stream, and
		// MetadataLoading is emitted before either result.
		return mediaRepository.loadMedia(mediaId = mediaId, type = "audio")
			.toObservable()
			.map<FullscreenAudioResult> { media ->
				FullscreenAudioResult.MetadataResult.Completed(
					title = media.metadata?.title,
					subtitle = media.metadata?.subtitle,
					thumbnailUrl = media.thumbnail?.imageUrl()
				)
			}.onErrorReturn {
				FullscreenAudioResult.MetadataResult.MetadataError
			}.startWith(FullscreenAudioResult.MetadataResult.MetadataLoading)
	}

	/**
	 * Registers each subscription with disposables when it happens, which also covers the nested
	 * playbackStream calls made after UNKNOWN events.
	 */
	private fun <T> Observable<T>.trackSubscription() = this.doOnSubscribe { disposables.add(it) }

	private fun playbackStream(): Observable<FullscreenAudioResult> {
		// A failed progress lookup starts playback at 0. Errors from errorObservable are mapped
		// without ending the stream. Any error that does end it is emitted once as a
		// PlayerException, and then the stream completes.
		return mediaProgressService
			.getSavedProgress(mediaId)
			.toObservable()
			.onErrorReturnItem(0)
			.flatMap { progress ->
				mediaPlayerRepository.obtain(id = mediaId, type = mediaType, params = params, startPosition = progress).toObservable().flatMap { player ->
					Observable.merge(
						Observable.just(FullscreenAudioResult.PlayerResult.PreparedMediaPlayer(player)),
						player.errorObservable().map { PlayerResultMappers.mapError(it)  },
						// an UNKNOWN player event restarts the playback stream
						PlayerResultMappers.playerEventStream(player)
							.flatMap { playbackStream() }
					)

				}
			}.startWith(FullscreenAudioResult.PlayerResult.PlaybackStarting)
			.onErrorReturn { throwable -> PlayerResultMappers.mapError(throwable) }
			.trackSubscription()
	}

	private fun mergedResults(): Observable<FullscreenAudioResult> {
		return Observable.merge(
			playbackStream(),
			metadataStream()
		)
	}

	override fun process(intent: PlayerIntent): Observable<FullscreenAudioResult> = when (intent) {
		is PlayerIntent.Initialize -> {
			mediaId = intent.mediaId
			mediaType = intent.mediaType
			params = intent.params
			Observable.empty()
		}
		// Each call builds fresh streams from the stored fields; subscriptions made by earlier
		// calls are not cleared here.
		PlayerIntent.Reset, PlayerIntent.Release -> mergedResults()
		PlayerIntent.Dismiss -> {
			// With no current player nothing is stopped, but Stopped is still emitted.
			mediaPlayerRepository.currentPlayer()?.stop()
			Observable.just(FullscreenAudioResult.Stopped)
		}
		PlayerIntent.Close -> {
			// Disposing first stops the tracked streams before the repository releases the player;
			// clear() leaves the container usable for later Reset or Release calls.
			disposables.clear()
			mediaPlayerRepository.release()
			Observable.just(FullscreenAudioResult.Closed)
		}
	}
}

/*
 * Exposes the audio and text tracks of a Cast receiver as a TrackManager. initialize subscribes to
 * incoming track lists, marks each track as active when its id is active on the remote client, and
 * replaces the cached audio and text lists. It then publishes the caption state and an update
 * signal. Turning captions on or off goes through the remote client, and its result callback saves
 * the preference and publishes the state on success. release disposes the subscription.
 */
package com.evtetec.media.player.chromecast

import android.annotation.SuppressLint
import android.content.Context
import com.evtetec.media.player.chromecast.extensions.getMediaTracksOfType
import com.evtetec.media.player.common.model.Track
import com.evtetec.media.player.tracks.CaptionSettings
import com.evtetec.media.player.tracks.TrackManager
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class CastTrackManager(
    context: Context,
    private val mediaTracksObservable: Observable<List<MediaTrack>>,
    private val remoteMediaClient: RemoteMediaClient?,
    private val trackManagerSettings: CaptionSettings = CaptionSettings(context)
) : TrackManager {
    private var trackSubscription: Disposable? = null

    /**
     * Filled from the remote client so the lists exist before initialize, and a missing client
     * gives empty lists.
     */
    private var textTracks =
        remoteMediaClient?.getMediaTracksOfType(MediaTrack.TYPE_TEXT) ?: listOf()
    private var audioTracks =
        remoteMediaClient?.getMediaTracksOfType(MediaTrack.TYPE_AUDIO) ?: listOf()

    /**
     * Declared after textTracks because isEnabled reads that list during construction. The first
     * value is true if any text track is active or captions are on in the saved settings.
     */
    private val enabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(isEnabled())
    private val updateSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun observeUpdates(): Observable<Unit> = updateSubject.hide()

    override fun isEnabled(): Boolean = textTracks.any { it.isActive } || trackManagerSettings.isCaptionsEnabled

    /**
     * True when any text track has a language other than the literal "Off", and false for an empty
     * list.
     */
    override fun hasActiveTrack(): Boolean = textTracks.any { it.mediaTrack.language != "Off" }

    /**
     * first throws NoSuchElementException when no audio track is known.
     */
    override val currentTrack: Track.AudioTrack get() {
        return audioTrackOptions.first()
    }

    override val currentAudio: Track.TextTrack get() {
        return textTrackOptions.first()
    }

    override fun setCaptionsEnabled(enabled: Boolean) {
        val mrc = remoteMediaClient ?: return

        // Turning captions on requests every known text track id, and turning them off sends an
        // empty array.
        val ids = if (enabled) { textTracks.map { it.mediaTrack.id } } else { listOf() }

        // The result arrives later in CastTrackManagerCallback, and enabledSubject changes only
        // there and in onMediaTracksChanged.
        mrc.setActiveMediaTracks(ids.toLongArray())
            .setResultCallback(CastTrackManagerCallback(enabled, this@CastTrackManager))
    }

    override fun observeCaptionsEnabled(): Observable<Boolean> = enabledSubject.hide()

    val audioTrackOptions: List<Track.AudioTrack>
        get() = audioTracks.map {
            Track.AudioTrack(
                it.mediaTrack.name,
                it.mediaTrack.language,
                it.mediaTrack.contentType
            )
        }

    val textTrackOptions: List<Track.TextTrack>
        get() = textTracks.map {
            Track.TextTrack(
                it.mediaTrack.name,
                it.mediaTrack.language,
                it.mediaTrack.contentType
            )
        }

    @SuppressLint("VisibleForTests")
    override fun initialize() {
        trackSubscription = mediaTracksObservable
            .map {
                it.toTrackStates()
            }
            .distinctUntilChanged()
            .startWith(listOf<MediaTrackWithActiveStatus>())
            .subscribe {
                onMediaTracksChanged(it)
            }
    }

    override fun release() {
        trackSubscription?.dispose()
    }

    private fun List<MediaTrack>.toTrackStates(): List<MediaTrackWithActiveStatus> =
        this.map {
            // False when the client, its media status or its active id array is missing.
            val isActive = remoteMediaClient?.mediaStatus?.activeTrackIds?.contains(it.id) ?: false
            MediaTrackWithActiveStatus(it, isActive)
        }

    private fun onMediaTracksChanged(tracks: List<MediaTrackWithActiveStatus>) {
        audioTracks = tracks.filter { it.mediaTrack.type == MediaTrack.TYPE_AUDIO }
        textTracks = tracks.filter { it.mediaTrack.type == MediaTrack.TYPE_TEXT }
        // Unlike isEnabled, this ignores the saved caption preference.
        enabledSubject.onNext(textTracks.any { it.isActive })
        updateSubject.onNext(Unit)
    }

    private fun resolvePreferredLanguage() =
        audioTracks.firstOrNull()?.mediaTrack?.language ?: Locale.getDefault().language

    internal class CastTrackManagerCallback(
        private val enabled: Boolean,
        private val owner: CastTrackManager
    ): ResultCallback<RemoteMediaClient.MediaChannelResult> {
        override fun onResult(res: RemoteMediaClient.MediaChannelResult) {
            onMediaStatusResult(res)
        }

        internal fun onMediaStatusResult(it: RemoteMediaClient.MediaChannelResult) {
            // Saves the requested state only when the result reports success.
            if (!it.status.isSuccess) return
            // A failed result has already returned above, so observers keep the previous caption
            // state.
            if (enabled) {
                owner.trackManagerSettings.saveCaptionsPreference(true, owner.resolvePreferredLanguage())
            } else {
                owner.trackManagerSettings.saveCaptionsPreference(false)
            }

            owner.enabledSubject.onNext(enabled)
        }
    }
}

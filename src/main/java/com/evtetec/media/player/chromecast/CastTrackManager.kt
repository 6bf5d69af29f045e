package com.evtetec.media.player.chromecast

import android.annotation.SuppressLint
import android.content.Context
import com.evtetec.media.player.chromecast.extensions.getMediaTracksOfType
import com.evtetec.media.player.common.model.Track
import com.evtetec.media.player.tracks.CaptionSettings
import com.evtetec.media.player.tracks.TrackManager
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.media.i as RemoteMediaClient
import com.google.android.gms.common.api.l as ResultCallback
import io.reactivex.disposables.c as Disposable
import io.reactivex.s as Observable
import io.reactivex.subjects.a as BehaviorSubject
import io.reactivex.subjects.c as PublishSubject
import java.util.Locale

/**
 * With no remote client, the track lists start empty and setCaptionsEnabled does nothing.
 */
class CastTrackManager(
    context: Context,
    private val mediaTracksObservable: Observable<List<MediaTrack>>,
    private val remoteMediaClient: RemoteMediaClient?,
    private val trackManagerSettings: CaptionSettings = CaptionSettings(context)
) : TrackManager {
    private var trackSubscription: Disposable? = null

    private var textTracks =
        remoteMediaClient?.getMediaTracksOfType(MediaTrack.TYPE_TEXT) ?: listOf()
    private var audioTracks =
        remoteMediaClient?.getMediaTracksOfType(MediaTrack.TYPE_AUDIO) ?: listOf()

    /**
     * Initial value reads textTracks, so this declaration must stay after theirs.
     */
    private val enabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.U1(isEnabled())
    private val updateSubject: PublishSubject<Unit> = PublishSubject.T1()

    override fun observeUpdates(): Observable<Unit> = updateSubject.A0()

    override fun isEnabled(): Boolean = textTracks.any { it.active } || trackManagerSettings.isCaptionsEnabled()

    override fun hasActiveTrack(): Boolean = textTracks.any { it.mediaTrack.y() != "Off" }

    override fun getCurrentTrack(): Track.AudioTrack {
        // Throws NoSuchElementException when there are no audio tracks.
        return audioTrackOptions.first()
    }

    override fun getCurrentAudio(): Track.TextTrack2 {
        // Throws NoSuchElementException when there are no text tracks.
        return textTrackOptions.first()
    }

    override fun setCaptionsEnabled(enabled: Boolean) {
        val mrc = remoteMediaClient ?: return

        // Enabling requests every text track; disabling sends an empty id list.
        val ids = if (enabled) { textTracks.map { it.mediaTrack.x() } } else { listOf() }

        mrc.J(ids.toLongArray())
            .d(CastTrackManagerCallback(enabled, this@CastTrackManager))
    }

    override fun observeCaptionsEnabled(): Observable<Boolean> = enabledSubject.A0()

    val audioTrackOptions: List<Track.AudioTrack>
        get() = audioTracks.map {
            Track.AudioTrack(
                it.mediaTrack.A(),
                it.mediaTrack.y(),
                it.mediaTrack.l()
            )
        }

    val textTrackOptions: List<Track.TextTrack2>
        get() = textTracks.map {
            Track.TextTrack2(
                it.mediaTrack.A(),
                it.mediaTrack.y(),
                it.mediaTrack.l()
            )
        }

    @SuppressLint("VisibleForTests")
    override fun initialize() {
        trackSubscription = mediaTracksObservable
            .I0 {
                it.toTrackStates()
            }
            .R()
            .Z0(listOf())
            .r1 {
                onMediaTracksChanged(it)
            }
    }

    override fun release() {
        trackSubscription?.dispose()
    }

    private fun List<MediaTrack>.toTrackStates(): List<MediaTrackWithActiveStatus> =
        this.map {
            // Active when its id is among the client's active track ids; with no client or status,
            // it is inactive.
            val isActive = remoteMediaClient?.j()?.k()?.contains(it.x()) ?: false
            MediaTrackWithActiveStatus(it, isActive)
        }

    private fun onMediaTracksChanged(tracks: List<MediaTrackWithActiveStatus>) {
        audioTracks = tracks.filter { it.mediaTrack.D() == MediaTrack.TYPE_AUDIO }
        textTracks = tracks.filter { it.mediaTrack.D() == MediaTrack.TYPE_TEXT }
        // Reflects active text tracks only and ignores the saved caption preference, unlike
        // isEnabled.
        enabledSubject.b(textTracks.any { it.active })
        updateSubject.b(Unit)
    }

    private fun resolvePreferredLanguage() =
        audioTracks.firstOrNull()?.mediaTrack?.y() ?: Locale.getDefault().language

    internal class CastTrackManagerCallback(
        private val enabled: Boolean,
        private val owner: CastTrackManager
    ): ResultCallback<RemoteMediaClient.c> {
        override fun a(res: RemoteMediaClient.c) {
            onMediaStatusResult(res)
        }

        internal fun onMediaStatusResult(it: RemoteMediaClient.c) {
            // Saves the requested state whatever the result holds.
            if (enabled) {
                owner.trackManagerSettings.saveCaptionsPreference(true, owner.resolvePreferredLanguage())
            } else {
                owner.trackManagerSettings.saveCaptionsPreference(false)
            }

            owner.enabledSubject.b(enabled)
        }
    }
}

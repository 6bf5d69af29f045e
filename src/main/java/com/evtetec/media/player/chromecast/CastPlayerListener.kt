package com.evtetec.media.player.chromecast

import android.annotation.SuppressLint
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.Severity
import com.evtetec.media.player.common.event.PlayerState
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * This class translates Chromecast RemoteMediaClient state update callbacks into RxJava2
 * observables.
 */
@SuppressLint("VisibleForTests")
class CastPlayerListener(
    private val castSessionManager: CastSessionTracker
) : RemoteMediaClient.Callback() {

    /**
     * Keeps state on whether we were previously playing. Using this we can translate the
     * buffering player state into either a BUFFERING or PAUSED PlayerState.
     */
    private var isPlaying = true

    private val stateSubject = PublishSubject.create<PlayerState>()
    private val errorSubject = PublishSubject.create<MediaException>()
    private val tracksSubject = PublishSubject.create<List<MediaTrack>>()
    private val contentIdSubject = PublishSubject.create<String>()

    /**
     * Exposes the media info value received from the Chromecast metadata update handler
     * @return Observable which triggers on metadataUpdated, skipping consecutive duplicates
     */
    val contentIdStream: Observable<String>
        get() = contentIdSubject.distinctUntilChanged()

    /**
     * Exposes PlayerState updates via the remote media client callback mechanism
     */
    val stateStream: Observable<PlayerState>
        get() = stateSubject

    /**
     * Returns the current playback state. An idle player is resolved to a plausible playback
     * state by inspecting the idle reason.
     */
    val playbackState: PlayerState
        get() = when (getRemoteMediaClient()?.playerState) {
            MediaStatus.PLAYER_STATE_IDLE -> resolvePlaybackStatus() ?: PlayerState.UNKNOWN
            // Buffering after a pause reads as PAUSED, because isPlaying is cleared only by a
            // PAUSED status and set again only by PLAYING.
            MediaStatus.PLAYER_STATE_BUFFERING -> if (isPlaying) PlayerState.BUFFERING else PlayerState.PAUSED
            MediaStatus.PLAYER_STATE_PLAYING -> PlayerState.PLAYING
            MediaStatus.PLAYER_STATE_PAUSED -> PlayerState.PAUSED
            else -> PlayerState.UNKNOWN
        }

    /**
     * Exposes media error events which are supplied by the Chromecast API when a
     * playback error has occurred on the Receiver endpoint.
     * @return Observable of MediaException
     */
    val errorStream: Observable<MediaException>
        get() = errorSubject

    /**
     * Exposes media track update event notifications which can provide a mechanism for updating
     * the current caption and audio track state from state of external Chromecast Receiver
     * endpoint.
     * @return Observable of List<MediaTrack>
     */
    val tracksStream: Observable<List<MediaTrack>>
        get() = tracksSubject

    /**
     * Maps the idle reason of the current remote media client to a PlayerState
     * @return PlayerState, or null if the idle reason has no corresponding state
     */
    private fun resolvePlaybackStatus(): PlayerState? =
        when (getRemoteMediaClient()?.idleReason) {
            // IDLE_REASON_NONE maps to UNKNOWN; any other idle reason, or no client at all, gives
            // null so callers can decide what to fall back to.
            MediaStatus.IDLE_REASON_FINISHED -> PlayerState.ENDED
            MediaStatus.IDLE_REASON_ERROR -> PlayerState.FAILED
            MediaStatus.IDLE_REASON_NONE -> PlayerState.UNKNOWN
            else -> null
        }

    /**
     * Null whenever no session is current, so every caller must handle a missing client.
     */
    private fun getRemoteMediaClient(): RemoteMediaClient? = castSessionManager.currentSession?.remoteMediaClient

    private fun emitEndedIfNeeded() {
        // Emits ENDED, FAILED or UNKNOWN for an idle player; idle reasons with no mapping emit
        // nothing.
        resolvePlaybackStatus()?.let { stateSubject.onNext(it) }
    }

    /**
     * Map Cast detailed error codes to instrumentation codes of the MediaException system.
     */
    private fun mapCastStatusCode(statusCode: Int) = when (statusCode) {
        // Receiver detailed error codes are grouped into instrumentation strings; any unlisted
        // code falls back to "000", the same value used when no detailed code is present.
        100, 101, 102,
        104, 906 -> {
            "9007"
        }
        200, 201,
        202, 203 -> {
            "9006"
        }
        300, 103 -> {
            "001"
        }
        301 -> {
            "9008"
        }
        311,
        312, 313,
        314, 315,
        316, 411,
        412 -> {
            "9003"
        }
        901, 902 -> "9001"
        331, 332,
        431 -> {
            "9009"
        }
        420, 421,
        422, 423,
        321, 322 -> {
            "9002"
        }
        600 -> "9011"
        500 -> "9008"
        110 -> "9010"
        903 -> "9004"
        904, 905 -> "9005"
        else -> {
            "000"
        }
    }

    /**
     * Maps [MediaError] object given from callback to an instance of [MediaException]
     * with convenient, common instrumentation codes.
     */
    private fun toPlayerError(mediaError: MediaError) = MediaException(
            reason = toErrorCode(mediaError),
            component = "MP",
            feature = "CSMP",
            errorCode = mediaError.detailedErrorCode?.let { mapCastStatusCode(it) } ?: "000",
            severity = if (mediaError.reason == "APP_ERROR") Severity.WARNING else Severity.FAILURE,
            message = "Chromecast stopped because of error: " +
                    "Type: ${mediaError.type}, Reason: ${mediaError.reason}" +
                    " DetailedErrorCode ${mediaError.detailedErrorCode} CustomData: ${mediaError.customData}"
    )

    /**
     * Translate MediaError to [MediaErrorCode] recognized by SDK.
     */
    private fun toErrorCode(mediaError: MediaError): MediaErrorCode {
        // The reason string is matched exactly; a null or unlisted reason becomes
        // UNEXPECTED_ERROR, and INVALID_REQUEST, INVALID_PARAMS and NOT_SUPPORTED all collapse
        // into INVALID_MEDIA.
        val idleReason = mediaError.reason
        return when (idleReason) {
            "PARENTAL_CONTROL_RESTRICTED" -> MediaErrorCode.PARENTAL_RESTRICTIONS
            "PREMIUM_ACCOUNT_REQUIRED" -> MediaErrorCode.NOT_ENTITLED
            "INVALID_REQUEST" -> MediaErrorCode.INVALID_MEDIA
            "CONCURRENT_STREAM_LIMIT" -> MediaErrorCode.CONCURRENCY_LIMIT_REACHED
            "NOT_AVAILABLE_IN_REGION" -> MediaErrorCode.GEOLOCATION_NOT_ALLOWED
            "AUTHENTICATION_EXPIRED" -> MediaErrorCode.AUTHENTICATION_REQUIRED
            "INVALID_PARAMS" -> MediaErrorCode.INVALID_MEDIA
            "NOT_SUPPORTED" -> MediaErrorCode.INVALID_MEDIA
            "CONTENT_FILTERED" -> MediaErrorCode.MEDIA_UNAVAILABLE
            else -> MediaErrorCode.UNEXPECTED_ERROR
        }
    }

    override fun onStatusUpdated() {
        // Tracks are published on every status update, as an empty list when the client, status or
        // media info is missing, so subscribers can drop stale track state.
        getRemoteMediaClient().let { remoteMediaClient ->
            val tracks = remoteMediaClient?.mediaStatus
                ?.mediaInfo
                ?.mediaTracks
                .orEmpty()
            tracksSubject.onNext(tracks)
        }
        // With no client the state is null and falls to the else branch, so nothing is emitted.
        when (getRemoteMediaClient()?.playerState) {
            MediaStatus.PLAYER_STATE_PLAYING -> {
                isPlaying = true
                stateSubject.onNext(PlayerState.PLAYING)
            }
            MediaStatus.PLAYER_STATE_PAUSED -> {
                isPlaying = false
                stateSubject.onNext(PlayerState.PAUSED)
            }
            // Buffering that follows a pause emits nothing, so subscribers stay in PAUSED instead
            // of briefly seeing BUFFERING.
            MediaStatus.PLAYER_STATE_BUFFERING -> if (isPlaying) {
                stateSubject.onNext(PlayerState.BUFFERING)
            }
            MediaStatus.PLAYER_STATE_IDLE -> emitEndedIfNeeded()
            else -> {
                //Do nothing
            }
        }
    }

    override fun onMetadataUpdated() {
        super.onMetadataUpdated()
        // Nothing is emitted without media info, and contentIdStream also drops a value equal to
        // the previous one.
        getRemoteMediaClient()?.mediaInfo?.let {
            contentIdSubject.onNext(it.contentId)
        }
    }

    override fun onMediaError(error: MediaError) {
        super.onMediaError(error)
        // Every receiver media error is forwarded; an APP_ERROR reason is marked WARNING and every
        // other reason FAILURE.
        errorSubject.onNext(toPlayerError(error))
    }

}

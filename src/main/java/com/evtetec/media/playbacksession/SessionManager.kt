/*
 * Routes playback-session requests to a provider registered for each session source type, with a
 * default provider placed under None at construction. session first tells the optional tracker
 * that earlier playback has ended and then looks up the provider. It reports success as a playback
 * start and any failure as an error. Failures that are not already a MediaException are wrapped,
 * so trackers and subscribers always receive that type. register replaces any provider already
 * stored under the same key.
 */
package com.evtetec.media.playbacksession

import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import com.evtetec.media.playbacksession.analytics.PlaybackAnalyticsListener
import com.evtetec.media.playbacksession.default_.DefaultPlaybackSessionProvider
import com.evtetec.media.playbacksession.model.MediaData
import com.evtetec.media.playbacksession.model.PlaybackSession
import com.evtetec.media.playbacksession.model.Token
import io.reactivex.Single

class SessionManager {
    /**
     * The singleton keys match by identity and Custom keys match by name, so two separate
     * Custom("X") instances share one slot.
     */
    private val sessions: MutableMap<SessionSourceType, PlaybackSessionProvider> = mutableMapOf()

    init {
        sessions[SessionSourceType.None] = DefaultPlaybackSessionProvider()
   }

    /**
     * Any other throwable is reported as NOT_ENTITLED, and the original is kept as the cause.
     */
    private fun toMediaException(e: Throwable): MediaException = if (e is MediaException) {
        e
    } else {
        MediaException(
            reason = MediaErrorCode.NOT_ENTITLED,
            component = "PS",
            feature = "",
            errorCode = "000",
            cause = e,
            message = e.message
        )
    }

    /**
     * An unregistered source type yields an empty map rather than an error.
     */
    fun sessionParams(sourceType: SessionSourceType, advertisingInfo: AdvertisingInfo, isChromecast: Boolean): Map<String, Any?> = sessions[sourceType]?.advertisingParams(advertisingInfo, isChromecast) ?: emptyMap()

    fun session(sourceType: SessionSourceType, mediaData: MediaData, advertisingInfo: AdvertisingInfo, token: Token?, sessionTracker: PlaybackAnalyticsListener?): Single<PlaybackSession> {
        // This runs before the lookup, so the tracker hears playback end even when the request
        // then fails.
        sessionTracker?.onPlaybackEnd()
        val session = sessions[sourceType] ?: run {
            MediaException(reason = MediaErrorCode.UNEXPECTED_ERROR,
                    component = "PS",
                    feature = "UNK",
                    errorCode = "1000",
                    message = "SourceType given is unsupported, unable to generate PlaybackSession").let {
                sessionTracker?.onError(it)
                // This returns from session itself, not only from the run block, so no provider is
                // called and the tracker gets the error before the subscriber does.
                return Single.error(it)
            }
        }

        return session.createSession(mediaData, advertisingInfo, token)
                .doOnSuccess {
                    sessionTracker?.onPlaybackStart(it)
                }
                .onErrorResumeNext {
                    // The failure is wrapped before the tracker is told, so the tracker and the
                    // subscriber see the same exception object.
                    val me = toMediaException(it)
                    sessionTracker?.onError(me)
                    return@onErrorResumeNext Single.error<PlaybackSession>(me)
                }
    }

    fun register(sourceType: SessionSourceType, factory: PlaybackSessionProvider) {
        sessions[sourceType] = factory
    }
}

/*
 * Turns CreationAnalytics callbacks into telemetry events and sends each one through the injected
 * EventChainNode, stamping every event with the same listenerId. It keeps the last media item,
 * authorization payload and playback session. trackMediaItem, recordPayload and onPlaybackStart
 * store these values, and onPlaybackEnd, trackChromecastSession and recordStart build their events
 * from whatever is stored at that moment. trackChromecastSession and onError reset all three
 * values after sending. Events sent after a reset carry empty or null media and authorization
 * fields until new values are recorded.
 */
package com.evtetec.media.player.creation.telx.analytics

import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.events.PlayerFetchMediaDataEvent
import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.common.analytics.randomUuid
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.playbacksession.model.PlaybackSession
import com.evtetec.media.player.creation.analytics.CreationAnalytics
import com.evtetec.media.player.creation.telx.analytics.extensions.buildAuthorizationEvent
import com.evtetec.media.player.creation.telx.analytics.extensions.buildErrorEvent
import com.evtetec.media.player.creation.telx.analytics.extensions.buildMediaLoadEvent
import com.evtetec.media.player.creation.telx.analytics.extensions.buildPlaybackSessionEvent
import com.evtetec.media.player.creation.telx.analytics.extensions.buildPlaybackStartEvent
import com.evtetec.media.player.creation.telx.analytics.extensions.buildPlaybackStopEvent
import com.evtetec.media.player.creation.telx.analytics.extensions.buildProgressEvent

open class TelxAnalyticsTracker(
    private val courier: EventChainNode
) : CreationAnalytics {

    /**
     * Generated once per instance and passed as signpostId to every event, so all events from one
     * tracker can be linked.
     */
    override val listenerId: String = randomUuid()
    /**
     * Subclasses can read the stored item, but only this class assigns it.
     */
    protected var mediaItem: MediaItem? = null
        private set

    private var authorizationPayload: AuthorizationPayload? = null
    private var playbackSession: PlaybackSession? = null

    /**
     * Sends a PlayerCreatePlayerSessionEvent built from the stored item and payload. The stored
     * session is not used, and no state is cleared.
     */
    override fun onPlaybackEnd() {
        buildPlaybackStartEvent(
            mediaItem = mediaItem,
            authorizationPayload = authorizationPayload,
            signpostId = listenerId,
        ).also(courier::dispatch)
    }

    override fun trackChromecastSession(isChromecast: Boolean) {
        buildPlaybackStopEvent(
            mediaItem = mediaItem,
            authorizationPayload = authorizationPayload,
            playbackSession = playbackSession,
            isChromecast = isChromecast,
            signpostId = listenerId,
        ).also(courier::dispatch)
        // Runs after dispatch, so the event above still carries the stored values while any later
        // event starts empty.
        clearState()
    }

    override fun trackMediaItem(mediaItem: MediaItem) {
        buildMediaLoadEvent(mediaItem, listenerId).also(courier::dispatch)
        // The event is built from the parameter, so storing it after dispatch does not change what
        // is sent.
        this.mediaItem = mediaItem
    }

    override fun recordPayload(payload: AuthorizationPayload) {
        authorizationPayload = payload
        buildAuthorizationEvent(payload, listenerId).also(courier::dispatch)
    }

    /**
     * The error event carries no media or authorization fields. The stored state is dropped
     * afterwards.
     */
    override fun onError(error: MediaException) {
        buildErrorEvent(error, listenerId).also(courier::dispatch)
        clearState()
    }

    override fun onPlaybackStart(playbackSession: PlaybackSession) {
        this.playbackSession = playbackSession

        buildPlaybackSessionEvent(
            playbackSession = playbackSession,
            signpostId = listenerId,
        ).also(courier::dispatch)
    }

    override fun trackPlaybackIdentifier(playbackIdentifier: String?) {
        // This event is built directly rather than through an extension builder, and a null
        // identifier is passed through unchanged.
        PlayerFetchMediaDataEvent(
            playbackIdentifier = playbackIdentifier,
            signpostId = listenerId,
        ).also(courier::dispatch)
    }

    override fun recordStart() {
        // With no stored item, for example after onError, this sends empty id and title and a
        // duration of 0.
        buildProgressEvent(mediaItem, listenerId).also(courier::dispatch)
    }

    private fun clearState() {
        mediaItem = null
        authorizationPayload = null
        playbackSession = null
    }
}

/*
 * Defines the closed set of media telemetry events, all TelxEvents. Each event carries the id of
 * the playback or session it belongs to in the shared signpostId property. Because the class is
 * sealed, a when over MediaEvent can cover every subclass without an else branch. Subclasses built
 * from player callbacks take that id under the parameter name sessionId but still store it in
 * signpostId.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * Media playback milestones, each marking the signpost of the playback it belongs to.
 */
sealed class MediaEvent(val signpostId: String) : TelxEvent {

    /**
     * These are plain classes, not data classes, so equality is by reference: two PlayerLoaded
     * events with the same id are not equal.
     */
    class PlayerLoaded(signpostId: String) : MediaEvent(signpostId)

    /**
     * The player's start, also on a replay; the content fields are those of the media session
     * known at that time (null before one is received).
     */
    class PlaybackStart(
        signpostId: String,
        val replay: Boolean = false,
        val inAd: Boolean = false,
        val id: String? = null,
        val assetId: String? = null,
        val duration: Int? = null,
        val streamType: String? = null,
        val contentType: String? = null,
        val data: Map<String, Any> = mapOf()
    ) : MediaEvent(signpostId)

    /**
     * A suppressed start drops the session's events until the next start.
     */
    class SessionStart(
        signpostId: String,
        val id: String? = null,
        val title: String? = null,
        val duration: Int? = null,
        val streamType: String? = null,
        val contentType: String? = null,
        val data: Map<String, Any?> = mapOf(),
        val startPosition: Int = 0,
        val isSuppressed: Boolean = false
    ) : MediaEvent(signpostId)

    /**
     * SessionEnd carries only the id; the type alone distinguishes it from SessionEndWarning.
     */
    class SessionEnd(signpostId: String) : MediaEvent(signpostId)

    class SessionEndWarning(signpostId: String) : MediaEvent(signpostId)

    /**
     * Unlike the start events, this one takes the id last, and its content fields are nullable but
     * have no defaults, so every call site must pass them, even as null.
     */
    class MediaPlayerWarning(
        val id: String?,
        val title: String?,
        val streamType: String?,
        val contentType: String?,
        val adTag: String?,
        val error: Exception,
        signpostId: String
    ) : MediaEvent(signpostId)

    /**
     * error is a text description kept beside the throwable itself; code is the only optional
     * field and defaults to null.
     */
    class PlaybackError(
        val error: String,
        val isFatal: Boolean,
        val throwable: Throwable,
        signpostId: String,
        val code: String? = null
    ) : MediaEvent(signpostId)

    class PlaybackFinished(signpostId: String) : MediaEvent(signpostId)

    class ContentPlay(signpostId: String) : MediaEvent(signpostId)

    /**
     * A new media session after the first one (the next item of a binge), with its content fields.
     */
    class ContentAdvance(
        signpostId: String,
        val id: String? = null,
        val title: String? = null,
        val assetId: String? = null,
        val duration: Int? = null,
        val streamType: String? = null,
        val contentType: String? = null,
        val data: Map<String, Any> = mapOf()
    ) : MediaEvent(signpostId)

    class MediaCompleted(signpostId: String) : MediaEvent(signpostId)

    /**
     * Caption state is reported as two separate types, one for on and one for off, rather than one
     * class with a Boolean; volume works the same way below.
     */
    class ClosedCaptionsOn(signpostId: String) : MediaEvent(signpostId)

    class ClosedCaptionsOff(signpostId: String) : MediaEvent(signpostId)

    class VolumeMuted(signpostId: String) : MediaEvent(signpostId)

    class VolumeUnmuted(signpostId: String) : MediaEvent(signpostId)

    /**
     * Only progress and the id are required; the content fields default to null, isCasting to
     * false and data to an empty map.
     */
    class Progress(
        val progress: Int,
        signpostId: String,
        val id: String? = null,
        val assetId: String? = null,
        val duration: Int? = null,
        val streamType: String? = null,
        val contentType: String? = null,
        val isCasting: Boolean = false,
        val data: Map<String, Any> = mapOf()
    ) : MediaEvent(signpostId)

    /**
     * id is required and non-null here, unlike the nullable content ids of the other events.
     */
    class CustomEvent(val id: String, signpostId: String) : MediaEvent(signpostId)

    // The player's own callbacks as TelxAnalyticsPlugin reports them, each under its session id.

    class DataReceived(val owner: String, val data: ByteArray, sessionId: String) : MediaEvent(sessionId)

    /**
     * duration and player are required and non-null, while the descriptive fields are nullable.
     */
    class AdBreakStart(
        val id: String?,
        val videoId: String?,
        val duration: Int,
        val player: String,
        val title: String?,
        val placement: String?,
        val contentDeliveryType: String?,
        sessionId: String
    ) : MediaEvent(sessionId)

    class AdBreakSkip(sessionId: String) : MediaEvent(sessionId)

    class AdBreakEnd(val placement: String?, sessionId: String) : MediaEvent(sessionId)

    /**
     * This event has the same content fields as MediaPlayerWarning, but adTag follows the
     * exception and the session id comes last.
     */
    class AdError(
        val videoId: String?,
        val assetId: String?,
        val streamType: String?,
        val contentType: String?,
        val error: Exception,
        val adTag: String?,
        sessionId: String
    ) : MediaEvent(sessionId)

    /**
     * StallStart and StallEnd have the same shape: an Int position and percentage and a Long
     * duration.
     */
    class StallStart(val position: Int, val duration: Long, val percentage: Int, sessionId: String) : MediaEvent(sessionId)

    class StallEnd(val position: Int, val duration: Long, val percentage: Int, sessionId: String) : MediaEvent(sessionId)

    /**
     * SeekStart and SeekPosition each carry a single Int position.
     */
    class SeekStart(val position: Int, sessionId: String) : MediaEvent(sessionId)

    class SeekPosition(val position: Int, sessionId: String) : MediaEvent(sessionId)

    class PlaybackTime(val position: Int, sessionId: String) : MediaEvent(sessionId)

    /**
     * BufferDuration, WatchTime and DurationMillis each hold milliseconds in an Int, which tops
     * out at 2,147,483,647 ms, about 24.8 days.
     */
    class BufferDuration(val millis: Int, sessionId: String) : MediaEvent(sessionId)

    class WatchTime(val millis: Int, sessionId: String) : MediaEvent(sessionId)

    class DurationMillis(val millis: Int, sessionId: String) : MediaEvent(sessionId)

    /**
     * Every metric here is a Long, unlike the Int millisecond counts above.
     */
    class PlaybackMetrics(
        val bitrate: Long,
        val averageBitrate: Long,
        val droppedFrames: Long,
        val fps: Long,
        val startupTime: Long,
        sessionId: String
    ) : MediaEvent(sessionId)

    /**
     * FrameSize and ScreenSize both take width before height; because both are Int, a swapped pair
     * at a call site still compiles.
     */
    class FrameSize(val width: Int, val height: Int, sessionId: String) : MediaEvent(sessionId)

    class ScreenSize(val width: Int, val height: Int, sessionId: String) : MediaEvent(sessionId)

    class FocusChanged(val inFocus: Boolean, sessionId: String) : MediaEvent(sessionId)

    class AdStart(sessionId: String) : MediaEvent(sessionId)

    /**
     * The full details of an ad, sent when it completes.
     */
    class AdInfo(
        val id: String?,
        val creativeId: String?,
        val videoId: String?,
        val duration: Int,
        val position: Int,
        val placement: String?,
        val distroMethod: String?,
        val server: String?,
        val slate: Boolean,
        val platform: String?,
        val serverId: String?,
        val creativeServerId: String?,
        val stitcher: String?,
        val assetName: String?,
        val interactive: String?,
        val streamUrl: String?,
        val creativeUrl: String?,
        val bitrate: Int?,
        val size: Pair<Int, Int>?,
        val extras: Map<String, Any>,
        sessionId: String
    ) : MediaEvent(sessionId)

    // Read by MParticleSessionTracker; no player callback sends these yet.

    class Pause(sessionId: String) : MediaEvent(sessionId)

    /**
     * AdEnd carries no data beyond the id.
     */
    class AdEnd(sessionId: String) : MediaEvent(sessionId)

    /**
     * position is the single Int reported for the ad's playhead.
     */
    class AdPlayhead(val position: Int, sessionId: String) : MediaEvent(sessionId)

    /**
     * Width and height come in the same order as in FrameSize and ScreenSize.
     */
    class InitialVideoResolutionChanged(val width: Int, val height: Int, sessionId: String) : MediaEvent(sessionId)
}

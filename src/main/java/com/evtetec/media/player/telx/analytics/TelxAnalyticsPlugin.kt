/*
 * Turns player plugin callbacks into media analytics events sent on the courier chain of the
 * current repository. Each callback reads the chain afresh from the repository, so a swapped
 * repository or a rebuilt chain takes effect on the next event, and nothing is sent while the
 * chain is null. The latest media session and extra data, stored by onMediaSession, fill the
 * session id and content fields of most events. Before any session arrives, the id is empty and
 * those fields are null. Replays and non-initial sessions also update the binge fields of the
 * player context held by the repository's manager.
 */
package com.evtetec.media.player.telx.analytics

import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.BingeSource
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent
import com.evtetec.media.plugin.TransformingPlayerPlugin
import com.evtetec.media.plugin.event.StallingEvent
import com.evtetec.media.plugin.model.AdBreakData
import com.evtetec.media.plugin.model.AdData
import com.evtetec.media.plugin.model.BufferedData
import com.evtetec.media.plugin.model.MediaSession

/**
 * The class is declared open so subclasses can override callbacks, and courierRepository is a
 * protected var so a subclass can repoint it.
 */
open class TelxAnalyticsPlugin(
    transformData: (Map<Any, Map<String, Any>>) -> Map<String, Any>?,
    protected var courierRepository: CourierRepository,
) : TransformingPlayerPlugin(transformData) {

    /**
     * Set only by onMediaSession, and null until then.
     */
    private var mediaSession: MediaSession? = null
    /**
     * Extra data from the latest onMediaSession, attached to content advance, progress, ad info
     * and playback start events.
     */
    private var extraData: Map<String, Any> = mapOf()

    /**
     * Empty string when no session or signpost id is known, so events always carry a non-null id.
     */
    private val sessionId: String
        get() = mediaSession?.signpostId ?: ""

    /**
     * Marks a session change. The binge count grows by one and the source becomes live show
     * boundary before the content advance event is sent, so a count of 2 becomes 3. When no
     * manager is set, the context update is skipped but the event is still dispatched.
     */
    private fun sendMediaSessionUpdate() {
        courierRepository.mediaPlayerBuilderContext?.let { builderContext ->
            val playerContext = builderContext.getPlayerContext()
            builderContext.setPlayerContext(
                playerContext.copy(
                    bingeCount = playerContext.bingeCount + 1,
                    bingeSource = BingeSource.LIVE_SHOW_BOUNDARY,
                ),
            )
        }
        courier?.dispatch(
            MediaEvent.ContentAdvance(
                sessionId,
                mediaSession?.id,
                mediaSession?.title,
                mediaSession?.assetId,
                mediaSession?.duration,
                mediaSession?.streamType,
                mediaSession?.contentType,
                extraData,
            ),
        )
    }

    private val courier: EventChainNode?
        get() = courierRepository.courier

    override fun onPlaybackInfo(info: Pair<String?, ByteArray?>) {
        // A null tag becomes an empty string and null bytes become an empty array, so the event
        // never gets nulls for these two fields.
        courier?.dispatch(MediaEvent.DataReceived(info.first.orEmpty(), info.second ?: ByteArray(0), sessionId))
    }

    override fun onAdBreakStart(position: Int, adBreakData: AdBreakData?) {
        // Missing ad break data yields a null id, a null placement and a zero duration; the player
        // name is fixed and the title is always null.
        courier?.dispatch(
            MediaEvent.AdBreakStart(
                adBreakData?.id,
                mediaSession?.id,
                adBreakData?.duration ?: 0,
                player = "ExoPlayer",
                title = null,
                placement = adBreakData?.adRollType,
                contentDeliveryType = adBreakData?.deliveryType,
                sessionId = sessionId,
            ),
        )
    }

    override fun onAdBreakSkip(position: Int) {
        courier?.dispatch(MediaEvent.AdBreakSkip(sessionId = sessionId))
    }

    override fun onAdBreakEnd(position: Int, adBreakData: AdBreakData?) {
        courier?.dispatch(MediaEvent.AdBreakEnd(adBreakData?.adRollType, sessionId = sessionId))
    }

    override fun onAdError(error: Exception, adTag: String?) {
        // Ad errors carry the current session's content fields, because no ad data is passed in.
        courier?.dispatch(
            MediaEvent.AdError(
                mediaSession?.id,
                mediaSession?.assetId,
                mediaSession?.streamType,
                mediaSession?.contentType,
                error,
                adTag,
                sessionId = sessionId,
            ),
        )
    }

    override fun onStall(position: Int, stallingEvent: StallingEvent, bufferedData: BufferedData) {
        // Both stall states send the same buffered position, duration and percentage; only the
        // event type differs.
        when (stallingEvent) {
            StallingEvent.STARTED -> {
                courier?.dispatch(
                    MediaEvent.StallStart(
                        bufferedData.position,
                        bufferedData.duration,
                        bufferedData.percentage,
                        sessionId = sessionId,
                    ),
                )
            }

            StallingEvent.ENDED -> {
                courier?.dispatch(
                    MediaEvent.StallEnd(
                        bufferedData.position,
                        bufferedData.duration,
                        bufferedData.percentage,
                        sessionId = sessionId,
                    ),
                )
            }
        }
    }

    override fun onSeekStart(position: Int) {
        courier?.dispatch(MediaEvent.SeekStart(position, sessionId = sessionId))
    }

    override fun onPlaybackTime(millis: Int) {
        courier?.dispatch(MediaEvent.PlaybackTime(millis, sessionId = sessionId))
    }

    override fun onBufferDuration(millis: Int) {
        courier?.dispatch(MediaEvent.BufferDuration(millis, sessionId = sessionId))
    }

    override fun onError(error: Exception, title: String, message: String, instrumentationCode: String, isFailure: Boolean) {
        courier?.dispatch(MediaEvent.PlaybackError(title, isFailure, error, sessionId, instrumentationCode))
    }

    override fun onPlaybackMetrics(bitrate: Long, averageBitrate: Long, droppedFrames: Long, fps: Long, startupTime: Long) {
        courier?.dispatch(MediaEvent.PlaybackMetrics(bitrate, averageBitrate, droppedFrames, fps, startupTime, sessionId = sessionId))
    }

    override fun onMutedChanged(isMuted: Boolean) {
        if (isMuted) courier?.dispatch(MediaEvent.VolumeMuted(sessionId)) else courier?.dispatch(MediaEvent.VolumeUnmuted(sessionId))
    }

    override fun onCaptionsToggled(enabled: Boolean) {
        if (enabled) courier?.dispatch(MediaEvent.ClosedCaptionsOn(sessionId)) else courier?.dispatch(MediaEvent.ClosedCaptionsOff(sessionId))
    }

    override fun onFrameSizeChanged(width: Int, height: Int) {
        courier?.dispatch(MediaEvent.FrameSize(width, height, sessionId))
    }

    override fun onScreenSizeChanged(width: Int, height: Int) {
        courier?.dispatch(MediaEvent.ScreenSize(width, height, sessionId = sessionId))
    }

    override fun onFocusChanged(inFocus: Boolean) {
        courier?.dispatch(MediaEvent.FocusChanged(inFocus, sessionId = sessionId))
    }

    override fun onSeekPosition(position: Int) {
        courier?.dispatch(MediaEvent.SeekPosition(position, sessionId = sessionId))
    }

    override fun onWatchTime(millis: Int) {
        courier?.dispatch(MediaEvent.WatchTime(millis, sessionId = sessionId))
    }

    override fun onProgress(position: Int) {
        // Casting defaults to false when no session is set.
        courier?.dispatch(
            MediaEvent.Progress(
                position,
                sessionId,
                mediaSession?.id,
                mediaSession?.assetId,
                mediaSession?.duration,
                mediaSession?.streamType,
                mediaSession?.contentType,
                mediaSession?.isCasting ?: false,
                extraData,
            ),
        )
    }

    /**
     * Stores the session and extra data first, so the update event already carries the new values.
     * The initial session is stored silently, and only later sessions count as a binge step and
     * send a content advance event.
     */
    override fun onMediaSession(mediaSession: MediaSession, extraData: Map<String, Any>, isInitial: Boolean) {
        this.mediaSession = mediaSession
        this.extraData = extraData

        if (!isInitial) {
            sendMediaSessionUpdate()
        }
    }

    override fun onDurationMillis(millis: Int) {
        courier?.dispatch(MediaEvent.DurationMillis(millis, sessionId = sessionId))
    }

    override fun onAdStart(adData: AdData?) {
        courier?.dispatch(MediaEvent.AdStart(sessionId = sessionId))
    }

    override fun onAdComplete(adData: AdData?) {
        // Absent ad data gives null ids and fields, zero duration and index, and false for the
        // slate flag; the media session id and extra data come from the latest session.
        courier?.dispatch(
            MediaEvent.AdInfo(
                adData?.id,
                adData?.creativeId,
                mediaSession?.id,
                adData?.duration ?: 0,
                adData?.index ?: 0,
                adData?.adRollType,
                adData?.deliveryType,
                adData?.system,
                adData?.isAdSlateType ?: false,
                adData?.firstAdSystem,
                adData?.firstAdId,
                adData?.firstCreativeId,
                adData?.stitcherName,
                adData?.assetName,
                adData?.mediaFileApiFramework,
                adData?.streamUrl,
                adData?.creativeUrl,
                adData?.bitrate,
                adData?.size,
                extraData,
                sessionId,
            ),
        )
    }

    /**
     * A replay sets the binge source to manual before the playback start event is sent, leaving
     * the binge count as it is; a first start leaves the player context untouched.
     */
    override fun start(position: Int, isReplay: Boolean, inAd: Boolean) {
        if (isReplay) {
            courierRepository.mediaPlayerBuilderContext?.let {
                it.setPlayerContext(
                    it.getPlayerContext().copy(bingeSource = BingeSource.MANUAL),
                )
            }
        }
        courier?.dispatch(
            MediaEvent.PlaybackStart(
                sessionId,
                isReplay,
                inAd,
                mediaSession?.id,
                mediaSession?.assetId,
                mediaSession?.duration,
                mediaSession?.streamType,
                mediaSession?.contentType,
                extraData,
            ),
        )
    }
}

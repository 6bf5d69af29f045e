/*
 * Forwards mParticle media events to Conviva analytics. logEvent dispatches each MediaEvent by its
 * eventName to a handler, and most handlers look up a ConvivaSession in the sessions map by the
 * event's sessionId, so they do nothing until a Media Session Start has created that entry. Each
 * session pairs a content ConvivaVideoAnalytics with a ConvivaAdAnalytics built on it. The
 * session's isInAd flag is set at the first Play and by ad break start and end, and it routes
 * playback metrics to one analytics or the other. Custom attributes are normalized and translated
 * through two key tables into Conviva metadata for content, ad breaks and ads. App background and
 * foreground, picture-in-picture state, opt-out and destroy drive SDK-wide reporting and release.
 */
package com.evtetec.mparticle.kits.conviva

import android.content.Context
import android.os.Build
import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants.AdPlayer
import com.conviva.sdk.ConvivaSdkConstants.AdType
import com.conviva.sdk.ConvivaSdkConstants.ErrorSeverity
import com.conviva.sdk.ConvivaSdkConstants.LogLevel
import com.conviva.sdk.ConvivaSdkConstants.PlayerState
import com.conviva.sdk.ConvivaVideoAnalytics
import com.evtetec.mparticle.kits.media.AdInsertionType
import com.evtetec.mparticle.kits.media.utils.isLiveStream
import com.evtetec.mparticle.kits.media.utils.translateAttributes
import com.evtetec.mparticle.kits.media.utils.toNonNullMap
import com.mparticle.BaseEvent
import com.mparticle.kits.KitIntegration
import com.mparticle.kits.ReportingMessage
import com.mparticle.media.events.MediaError
import com.mparticle.media.events.MediaEvent
import java.util.Locale

class ConvivaKit : KitIntegration(), KitIntegration.ApplicationStateListener {
    /**
     * Keyed by MediaEvent.sessionId. Only sessionStart adds an entry, play replaces it when the
     * session must be restarted, and sessionEnd removes it or releaseAllSessions clears all of
     * them. A stopSession from a media-session pause leaves the entry in place, so a later Play
     * can restart it.
     */
    private val sessions = mutableMapOf<String, ConvivaSession>()
    /**
     * Set only by updatePipState; true while the last picture-in-picture event carried one of the
     * pip reasons.
     */
    private var inPictureInPicture = false
    /**
     * Set when a background is skipped because of picture-in-picture, so that the matching
     * foreground is skipped too; reset on every foreground.
     */
    private var resumeAfterBackground = false

    override fun getName(): String = "ConvivaExample"

    /**
     * initConviva throws when the customerKey setting is missing, and that exception leaves this
     * method; on success no reporting messages are returned.
     */
    override fun onKitCreate(settings: Map<String, String>?, context: Context): List<ReportingMessage> {
        initConviva(settings, context)
        return emptyList()
    }

    override fun onKitDestroy() {
        releaseAllSessions()
        super.onKitDestroy()
    }

    /**
     * Opting out releases every session and the SDK. Opting back in runs the same initialization
     * as onKitCreate with the kit's current settings and context, so a missing customerKey throws
     * here too. Released sessions are not recreated; a new Media Session Start is needed. Either
     * way one OPT_OUT reporting message is returned.
     */
    override fun setOptOut(optOut: Boolean): List<ReportingMessage> {
        if (optOut) {
            releaseAllSessions()
        } else {
            initConviva(settings, context)
        }
        return listOf(ReportingMessage(this, ReportingMessage.MessageType.OPT_OUT, System.currentTimeMillis(), mapOf()))
    }

    /**
     * Always returns null, because events reach Conviva only as side effects. Events other than
     * MediaEvent are ignored, as are media events whose customAttributes set disableConviva to the
     * exact string true. Unknown event names fall through the when without any action.
     */
    override fun logEvent(event: BaseEvent): MutableList<ReportingMessage?>? {
        if (event !is MediaEvent) return null
        if (event.options?.customAttributes?.get("disableConviva") == "true") return null

        when (event.eventName) {
            EVENT_SESSION_START -> sessionStart(event)
            EVENT_LIFECYCLE_START -> onLifecycleStart(event)
            EVENT_PLAYER_BOUND -> onPlayerBound(event)
            EVENT_MEDIA_SESSION_PAUSE -> onMediaSessionPause(event)
            EVENT_SESSION_END -> sessionEnd(event)
            EVENT_PAUSE -> pause(event)
            EVENT_PLAY -> play(event)
            EVENT_BUFFER_START -> bufferStart(event)
            EVENT_BUFFER_END -> bufferEnd(event)
            EVENT_SEEK_START -> seekStart(event)
            EVENT_SEEK_END -> seekEnd(event)
            EVENT_ERROR -> reportMediaError(event)
            EVENT_AD_BREAK_START -> adBreakStart(event)
            EVENT_AD_BREAK_END -> adBreakEnd(event)
            EVENT_AD_START -> adStart(event)
            // Ad Skip is handled exactly like Ad End.
            EVENT_AD_END, EVENT_AD_SKIP -> adEnd(event)
            EVENT_UPDATE_PLAYHEAD_POSITION -> updatePlayhead(event)
            EVENT_CONTENT_BOUNDARY_CHANGED -> reportContentBoundary(event)
            EVENT_QOS_UPDATE -> reportQos(event)
            EVENT_AD_PLAYHEAD_UPDATE -> updateAdPlayhead(event)
            EVENT_INITIAL_VIDEO_RESOLUTION_CHANGED, EVENT_VIDEO_RESOLUTION_CHANGED -> {
                // Resolution events without a video_resolution attribute end logEvent here, which
                // still returns null.
                val videoResolution = event.options?.customAttributes?.get("video_resolution") ?: return null
                handleVideoResolutionEvent(event, videoResolution)
            }
            EVENT_PICTURE_IN_PICTURE_CHANGED -> updatePipState(event)
        }
        return null
    }

    override fun onApplicationBackground() {
        // In picture-in-picture, playback stays visible, so ConvivaAnalytics.reportAppBackgrounded() is skipped. The flag makes the
        // next foreground skip ConvivaAnalytics.reportAppForegrounded() as well.
        if (inPictureInPicture) {
            resumeAfterBackground = true
            return
        }
        // The timers of all sessions are cancelled before the SDK is told the app went to the
        // background.
        for (session in sessions.values) {
            session.cancelTimer()
        }
        ConvivaAnalytics.reportAppBackgrounded()
    }

    override fun onApplicationForeground() {
        // ConvivaAnalytics.reportAppForegrounded() runs only when the background call above reached ConvivaAnalytics.reportAppBackgrounded(). The flag is cleared on
        // every foreground.
        if (!inPictureInPicture && !resumeAfterBackground) {
            ConvivaAnalytics.reportAppForegrounded()
        }
        resumeAfterBackground = false
    }

    /**
     * A missing customerKey throws, which aborts onKitCreate or an opt-in. logLevel is matched
     * ignoring case, so debug and Debug both give LogLevel.DEBUG.
     */
    private fun initConviva(settings: Map<String, String>?, context: Context) {
        val customerKey =
            settings?.get("customerKey") ?: throw Exception("CustomerKey is missing, ConvivaKit is unable to initialize")

        val logLevel = parseLogLevel(settings?.get("logLevel"))
        val isDebug = logLevel == LogLevel.DEBUG
        val settingsMap = mapOf(
            "gatewayUrl" to settings?.get("gatewayURL"),
            "logLevel" to logLevel
        ).toNonNullMap()
        // The settings overload is used only when logLevel parses to LogLevel.DEBUG. At any other level,
        // or none, gatewayURL is not passed.
        if (isDebug && settingsMap.isNotEmpty()) {
            ConvivaAnalytics.init(context, customerKey, settingsMap)
        } else {
            ConvivaAnalytics.init(context, customerKey)
        }
    }

    private fun parseLogLevel(value: String?): LogLevel? {
        // Compares each enum name with the value, ignoring case. Null, empty or unrecognized
        // strings give null.
        return LogLevel.entries.find { it.name.equals(value, ignoreCase = true) }
    }

    /**
     * Builds new video and ad analytics for the media session. It merges the app and device fields
     * with buildContentMetadata, whose keys are added second and so win on any clash. It starts
     * the session and only then stores it under the id. Events without a sessionId are ignored,
     * and an existing entry under the same id is overwritten.
     */
    private fun sessionStart(event: MediaEvent) {
        val sessionId = event.sessionId ?: return

        val options = event.options?.customAttributes

        val swid = options?.get("swid")
        val appName = options?.get("app_name")
        val appVersion = options?.get("app_version")
        val convivaAppBrand = options?.get("conviva_app_brand")
        val convivaApplicationName = options?.get("conviva_application_name")
        val convivaPlayerVersion = options?.get("conviva_player_version")

        val videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context)
        val adAnalytics = ConvivaAnalytics.buildAdAnalytics(context, videoAnalytics)
        val baseData = mapOf(
            "Conviva.viewerId" to swid,
            "c3.cm.brand" to appName,
            CUSTOM_APP_BRAND to convivaAppBrand,
            "c3.app.version" to appVersion,
            "deviceBrand" to Build.BRAND,
            CUSTOM_APPLICATION_NAME to convivaApplicationName,
            PARTNER to EXPECTED_PARTNER,
            "playerVersion" to convivaPlayerVersion
        ) + buildContentMetadata(event)

        val convivaSession = ConvivaSession(
            videoAnalytics,
            adAnalytics,
            sessionData = baseData.toNonNullMap()
        )
        convivaSession.startSession()
        sessions[sessionId] = convivaSession
    }

    /**
     * The entry is removed before it is stopped, so later events for this id find no session and
     * are dropped. Unknown ids do nothing.
     */
    private fun sessionEnd(event: MediaEvent) {
        val removedSession = sessions.remove(event.sessionId)
        removedSession?.stopSession()
    }

    /**
     * lifecycleStart and playerBound both only cancel the session's pending timer.
     */
    private fun onPlayerBound(event: MediaEvent) {
        sessions[event.sessionId]?.cancelTimer()
    }

    private fun onLifecycleStart(event: MediaEvent) {
        sessions[event.sessionId]?.cancelTimer()
    }

    /**
     * A pause during inline playback stops the session at once; any other pause only schedules an
     * automatic stop. In both cases the entry stays in the map, so a later Play can find it and
     * restart it if it is no longer active.
     */
    private fun onMediaSessionPause(event: MediaEvent) {
        val options = event.options?.customAttributes
        if (isInlinePlayback(options)) {
            sessions[event.sessionId]?.stopSession()
            return
        }
        sessions[event.sessionId]?.scheduleAutoStop()
    }

    private fun releaseAllSessions() {
        // Used by destroy and by opt-out. Every session is released and the map cleared before
        // ConvivaAnalytics.release() runs.
        sessions.forEach {
            it.value.videoAnalytics.release()
            it.value.adAnalytics.release()
            it.value.cancelTimer()
        }
        sessions.clear()
        ConvivaAnalytics.release()
    }

    /**
     * isPlaying is recorded even when no state is reported below, so bufferEnd can later choose
     * PLAYING or PAUSED. An inactive session, e.g. after stopSession from an inline pause, is
     * copied with new analytics objects. The copy is started, stored under the same id and used
     * for the rest of the method. The first Play reads inAd from the event and reports nothing
     * inside an ad. While BUFFERING, PLAYING is held back: Buffer Start, Play, Buffer End reports
     * BUFFERING and then PLAYING from bufferEnd.
     */
    private fun play(event: MediaEvent) {
        val sessionId = event.sessionId ?: return
        var session = sessions[sessionId] ?: return

        session.isPlaying = true
        if (!session.isActive) {
            val videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context)
            val adAnalytics = ConvivaAnalytics.buildAdAnalytics(context, videoAnalytics)
            val restartedSession = session.copy(videoAnalytics = videoAnalytics, adAnalytics = adAnalytics)
            restartedSession.startSession()
            sessions[sessionId] = restartedSession
            session = restartedSession
        }

        if (session.isFirstPlay) {
            session.isFirstPlay = false
            session.isInAd = event.options?.customAttributes?.get("inAd") == "true"
            if (session.isInAd) return
        }

        if (session.playerState == PlayerState.BUFFERING) return

        session.playerState = PlayerState.PLAYING
        reportPlaybackState(event, "Conviva.playback_state", PlayerState.PLAYING)
    }

    /**
     * During buffering only isPlaying changes, so bufferEnd later reports PAUSED rather than
     * PLAYING. Otherwise PAUSED goes to whichever analytics isInAd selects.
     */
    private fun pause(event: MediaEvent) {
        val session = sessions[event.sessionId] ?: return

        session.isPlaying = false
        if (session.playerState != PlayerState.BUFFERING) {
            session.playerState = PlayerState.PAUSED
            reportPlaybackState(event, "Conviva.playback_state", PlayerState.PAUSED)
        }
    }

    /**
     * Marks the session BUFFERING for play, pause and bufferEnd. Without a session,
     * reportPlaybackState also returns without reporting.
     */
    private fun bufferStart(event: MediaEvent) {
        sessions[event.sessionId]?.playerState = PlayerState.BUFFERING
        reportPlaybackState(event, "Conviva.playback_state", PlayerState.BUFFERING)
    }

    /**
     * Resolves the state that follows buffering from isPlaying, the last Play or Pause seen.
     * Nothing is reported before the first Play has been handled.
     */
    private fun bufferEnd(event: MediaEvent) {
        val convivaSession = sessions[event.sessionId] ?: return
        if (!convivaSession.isFirstPlay) {
            convivaSession.playerState =
                if (convivaSession.isPlaying) PlayerState.PLAYING else PlayerState.PAUSED
            reportPlaybackState(
                event,
                "Conviva.playback_state",
                convivaSession.playerState
            )
        }
    }

    /**
     * Seek positions are truncated with toInt and always go to content analytics, even during an
     * ad.
     */
    private fun seekStart(event: MediaEvent) {
        val videoAnalytics = getContentAnalytics(event)
        videoAnalytics?.reportPlaybackMetric(
            "Conviva.playback_seek_started",
            event.seekPosition?.toInt()
        )
    }

    /**
     * Seek end reports where playback landed, taken from playheadPosition rather than
     * seekPosition.
     */
    private fun seekEnd(event: MediaEvent) {
        val videoAnalytics = getContentAnalytics(event)
        videoAnalytics?.reportPlaybackMetric(
            "Conviva.playback_seek_ended",
            event.playheadPosition?.toInt()
        )
    }

    /**
     * Inside an ad, every error fails the ad, and a failure error also fails content playback,
     * with its cause reported first. Outside an ad, reportPlayerError chooses between failure and
     * warning. Errors without a session or without an error object are dropped.
     */
    private fun reportMediaError(event: MediaEvent) {
        val convivaSession = sessions[event.sessionId] ?: return
        val mediaError = event.error ?: return
        if (convivaSession.isInAd) {
            convivaSession.adAnalytics.reportAdFailed(mediaError.message)
            // The attribute must be the Boolean true; a String "true" does not match.
            if (mediaError.attributes["is_failure"] == true) {
                reportErrorCause(convivaSession.videoAnalytics, mediaError)
                convivaSession.videoAnalytics.reportPlaybackFailed(mediaError.message)
            }
        } else {
            reportPlayerError(convivaSession.videoAnalytics, mediaError)
        }
    }

    /**
     * Sends instrumentation_code and cause as an error playback event; absent attributes are
     * passed as null values.
     */
    private fun reportErrorCause(videoAnalytics: ConvivaVideoAnalytics, mediaError: MediaError) {
        val properties = mapOf(
            "instrumentation_code" to mediaError.attributes["instrumentation_code"],
            "cause" to mediaError.attributes["cause"]
        )

        videoAnalytics.reportPlaybackEvent("error", properties)
    }

    /**
     * A failure reports the cause event and then playback failed. Any other error is reported only
     * as a playback error of WARNING severity.
     */
    private fun reportPlayerError(videoAnalytics: ConvivaVideoAnalytics, mediaError: MediaError) {
        if (mediaError.attributes["is_failure"] == true) {
            reportErrorCause(videoAnalytics, mediaError)
            videoAnalytics.reportPlaybackFailed(mediaError.message)
        } else {
            videoAnalytics.reportPlaybackError(
                mediaError.message,
                ErrorSeverity.WARNING
            )
        }
    }

    /**
     * isInAd is set before the break is reported, so metrics sent until Ad Break End go to ad
     * analytics. The break itself is reported on content analytics with the CONTENT ad player.
     */
    private fun adBreakStart(event: MediaEvent) {
        setAdState(event, true)
        val convivaAdBreakMetadata = buildAdBreakMetadata(event)
        getContentAnalytics(event)?.reportAdBreakStarted(
            AdPlayer.CONTENT,
            resolveDeliveryType(event.options?.customAttributes ?: emptyMap()),
            convivaAdBreakMetadata
        )
    }

    /**
     * Clearing isInAd routes later playback metrics back to content analytics.
     */
    private fun adBreakEnd(event: MediaEvent) {
        setAdState(event, false)
        getContentAnalytics(event)?.reportAdBreakEnded()
    }

    /**
     * Reports loaded and started with the same metadata, then PLAYING, all on the ad analytics.
     * ad_content_bitrate is sent only when it parses as an integer, e.g. 2500 is reported and 2.5k
     * is skipped. isInAd is not touched here.
     */
    private fun adStart(event: MediaEvent) {
        val adAnalyticsInstance = getAdAnalytics(event) ?: return
        val convivaAdMetadata = buildAdMetadata(event)
        adAnalyticsInstance.reportAdLoaded(convivaAdMetadata)
        adAnalyticsInstance.reportAdStarted(convivaAdMetadata)
        adAnalyticsInstance.reportAdMetric(
            "Conviva.playback_state",
            PlayerState.PLAYING
        )

        event.options?.customAttributes?.get("ad_content_bitrate")?.toIntOrNull()
            ?.let {
                adAnalyticsInstance.reportAdMetric("Conviva.playback_bitrate", it)
            }
    }

    /**
     * Re-reports the content player's last known state on content analytics before the ad ends.
     * isInAd stays unchanged until Ad Break End.
     */
    private fun adEnd(event: MediaEvent) {
        val convivaSession = sessions[event.sessionId]
        convivaSession?.let {
            it.videoAnalytics.reportPlaybackMetric(
                "Conviva.playback_state",
                convivaSession.playerState
            )
            it.adAnalytics.reportAdEnded()
        }
    }

    /**
     * The content playhead is reported regardless of isInAd; the ad playhead has its own event,
     * handled by updateAdPlayhead.
     */
    private fun updatePlayhead(event: MediaEvent) {
        val videoAnalytics = getContentAnalytics(event)
        videoAnalytics?.reportPlaybackMetric(
            "Conviva.playback_head_time",
            event.playheadPosition
        )
    }

    /**
     * Rebuilds the full content metadata from this event and sets it on the existing content
     * analytics without restarting the session.
     */
    private fun reportContentBoundary(event: MediaEvent) {
        val convivaSession = sessions[event.sessionId] ?: return
        convivaSession.videoAnalytics.setContentInfo(buildContentMetadata(event))
    }

    /**
     * Each QoS field that is present is truncated with toInt and routed by reportPlaybackState, so
     * during an ad it goes to ad analytics. playback_avg_bitrate comes from custom attributes and
     * is skipped unless it parses as an integer.
     */
    private fun reportQos(event: MediaEvent) {
        event.qos?.let { qos ->
            qos.bitRate?.let {
                reportPlaybackState(event, "Conviva.playback_bitrate", it.toInt())
            }

            qos.droppedFrames?.let {
                reportPlaybackState(
                    event,
                    "Conviva.playback_dropped_frames_count",
                    it.toInt()
                )
            }

            qos.fps?.let {
                reportPlaybackState(event, "Conviva.playback_frame_rate", it.toInt())
            }
        }

        event.options?.customAttributes?.get("playback_avg_bitrate")?.toIntOrNull()?.let {
            reportPlaybackState(event, "Conviva.playback_avg_bitrate", it)
        }
    }

    private fun updateAdPlayhead(event: MediaEvent) {
        val convivaSession = sessions[event.sessionId] ?: return
        // Destructuring reads the third component as isInAd. The ad playhead is sent only inside
        // an ad and is dropped otherwise.
        val (_, adAnalyticsInstance, isInAd) = convivaSession
        if (isInAd) {
            adAnalyticsInstance.reportAdMetric(
                "Conviva.playback_head_time",
                event.playheadPosition
            )
        }
    }

    /**
     * Values are normalized first, so empty and *null attributes read as NA. For playerName,
     * player exo and content_originator net give android-exo-net, and when both are absent the
     * result is android--. Channel and affiliate fall back to NA instead. Duration is truncated to
     * whole seconds, so 90,999 ms gives 90. The stream protocol is added last and replaces the
     * streamProtocol entry translated from stream_format, so m3u8 becomes HLS.
     */
    private fun buildContentMetadata(event: MediaEvent): Map<String, Any> {
        val customAttrs = event.options?.customAttributes?.normalizeAttributeValues()
        val player = customAttrs?.get("player") ?: ""
        val provider = customAttrs?.get("content_originator") ?: ""
        val playerName = buildPlayerName(player, provider)
        val providerName = customAttrs?.get("content_originator") ?: NA
        val mvpd = customAttrs?.get("mvpd") ?: NA
        return (mapOf(
            "Conviva.assetName" to buildContentTitle(customAttrs),
            "Conviva.isLive" to event.isLiveStream(),
            "c3.cm.contentType" to contentTypeLabel(event),
            "Conviva.duration" to ((event.mediaContent.duration ?: 0L) / 1000),
            "Conviva.playerName" to playerName,
            "c3.cm.showTitle" to (customAttrs?.get("content_title") ?: customAttrs?.get("title") ?: NA),
            "c3.cm.channel" to providerName,
            "c3.cm.affiliate" to mvpd,
            "c3.cm.utmTrackingUrl" to NA,
        ) + translateKeys(customAttrs, contentAttributeKey) + mapOf(
            "streamProtocol" to customAttrs.toStreamProtocol()
        )).toNonNullMap()
    }

    /**
     * Ad break metadata carries only the live flag, the content type and the translated ad
     * attributes, built from a mutable copy of the normalized attributes.
     */
    private fun buildAdBreakMetadata(event: MediaEvent): Map<String, Any> {
        val customAttrs = event.options?.customAttributes?.normalizeAttributeValues()?.toMutableMap()
        return (mapOf(
            "Conviva.isLive" to event.isLiveStream(),
            "c3.cm.contentType" to contentTypeLabel(event),
        ) + translateAttributes(customAttrs, adAttributeKey)).toNonNullMap()
    }

    /**
     * Two durations are sent: Conviva.duration truncates to seconds, and adDuration rounds to a
     * multiple of five. So 32,700 ms gives 32 and 30, and 33,000 ms gives 33 and 35. c3.ad.isSlate
     * is added last and replaces any value translated from ad_content_slate. An unknown placement
     * gives a null position.
     */
    private fun buildAdMetadata(event: MediaEvent): Map<String, Any> {
        val customAttrs = event.options?.customAttributes?.normalizeAttributeValues()?.toMutableMap()
        val mediaAd = event.mediaAd
        val adDuration = mediaAd?.duration
        return (mapOf(
            "Conviva.assetName" to buildAssetName(event, customAttrs),
            "Conviva.isLive" to event.isLiveStream(),
            "c3.cm.contentType" to contentTypeLabel(event),
            "contentAssetName" to buildContentTitle(customAttrs),
            "c3.ad.position" to placementToLabel(event.mediaAd?.placement),
            "Conviva.duration" to ((adDuration ?: 0L) / 1000),
            "adDuration" to adDuration.millisToSeconds(),
        ) + translateAttributes(customAttrs, adAttributeKey) + mapOf(
            "c3.ad.isSlate" to isSlateAd(customAttrs).toString(),
        )).toNonNullMap()
    }


    /**
     * Returns NA for null attributes, otherwise ad_content_asset_name unless it is missing or NA.
     * Failing that, it joins NA-, the placement label and the stitcher, each followed by a space
     * when present, then AD. Midroll with stitcher abc gives NA-Mid-roll abc AD, and neither part
     * gives NA-AD.
     */
    private fun buildAssetName(event: MediaEvent, customAttrs: Map<String, String>?): String {
        if (customAttrs == null) return NA

        val ad = customAttrs["ad_content_asset_name"]

        return ad?.takeIf { it != NA } ?: (NA +
                "-${wrapIfPresent(event.mediaAd?.placement?.let { placementToLabel(it) })}" +
                wrapIfPresent(customAttrs["ad_content_stitcher"]) + "AD").removeSuffix(
            " "
        )
    }

    /**
     * Null and NA give an empty string, so absent parts vanish together with their prefix and
     * suffix.
     */
    private fun wrapIfPresent(value: String?, prefix: String = "", suffix: String = " "): String {
        return if (value != null && value != NA) "$prefix$value$suffix" else ""
    }

    /**
     * Title Show, season 2 and episode 5 give Show | S2E5. A title alone gives Show, because the
     * trailing separator is removed, and with nothing present the result is empty.
     */
    private fun buildContentTitle(customAttrs: Map<String, String>?): String {
        return (wrapIfPresent(
            customAttrs?.get("content_title"),
            suffix = " | "
        ) +
                wrapIfPresent(
                    customAttrs?.get("content_season"),
                    prefix = "S",
                    suffix = ""
                ) + wrapIfPresent(
            customAttrs?.get("episode_number"),
            prefix = "E",
            suffix = " | "
        )).removeSuffix(" | ")
    }

    private fun buildPlayerName(player: String, product: String): String {
        return "android-$player-$product"
    }

    /**
     * Maps incoming custom attribute names to Conviva content metadata keys; translateKeys emits
     * every Conviva key, with NA for attributes the event lacks.
     */
    private val contentAttributeKey = mapOf(
        "content_CDN" to "Conviva.defaultResource",
        "episode_number" to "c3.cm.episodeNumber",
        "content_id" to "c3.cm.id",
        "mvpd" to "mvpd",
        "content_originator" to "network",
        "content_season" to "c3.cm.seasonNumber",
        "content_show" to "c3.cm.seriesName",
        "content_genre" to "c3.cm.categoryType",
        "startType" to "startType",
        "stream_format" to "streamProtocol",
        "stream_url" to "Conviva.streamUrl",
        "video_resolution" to "videoResolution",
        "content_type" to "mediaType",
        "player_name" to "Conviva.framework",
        "media_player_version" to "Conviva.frameworkVersion",
        "connection_type" to "dcType",
        "content_prime_genre" to "c3.cm.genre",
        "content_genre_list" to "c3.cm.genreList",
        "content_provider_name" to "c3.cm.name",
        "media_video_start_source" to "playerLocation",
        "app_build" to "appBuild",
    )

    /**
     * Maps ad custom attribute names to Conviva ad keys for both ad break and ad metadata.
     */
    private val adAttributeKey = mapOf(
        "ad_content_id" to "c3.ad.id",
        "ad_content_creative_id" to "c3.ad.creativeId",
        "ad_content_interactive" to "c3.ad.mediaFileApiFramework",
        "ad_content_stitcher" to "c3.ad.adStitcher",
        "ad_content_server" to "c3.ad.system",
        "ad_content_distro_method" to "c3.ad.technology",
        "ad_content_slate" to "c3.ad.isSlate",
        "ad_content_server_id" to "c3.ad.firstAdId",
        "ad_content_platform" to "c3.ad.firstAdSystem",
        "ad_content_creative_server_id" to "c3.ad.firstCreativeId",
        "stream_url" to "Conviva.streamUrl",
        "player_name" to "Conviva.framework",
        "media_player_version" to "Conviva.frameworkVersion",
        "app_version" to "c3.app.version",
        "app_build" to "appBuild",
    )

    /**
     * Output is keyed by the Conviva names from referenceMap, with one entry per distinct name,
     * e.g. content_id 42 gives c3.cm.id 42. A null attribute map gives an empty map rather than NA
     * entries.
     */
    private fun translateKeys(
        map: Map<String, String>?,
        referenceMap: Map<String, String>
    ): Map<String, String> {
        if (map == null) return mapOf()
        return referenceMap.map {
            Pair(it.value, map[it.key] ?: NA)
        }.toMap()
    }

    /**
     * Only a value that AdInsertionType.fromValue maps to CSAI gives CLIENT_SIDE. A missing key or
     * any other value gives SERVER_SIDE.
     */
    private fun resolveDeliveryType(data: Map<String, Any>): AdType {
        return data["ad_content_delivery_type"]?.let {
            if (AdInsertionType.fromValue(it.toString()) == AdInsertionType.CSAI) AdType.CLIENT_SIDE else AdType.SERVER_SIDE
        } ?: AdType.SERVER_SIDE
    }

    private fun getAdAnalytics(event: MediaEvent): ConvivaAdAnalytics? = sessions[event.sessionId]?.adAnalytics

    private fun getContentAnalytics(event: MediaEvent): ConvivaVideoAnalytics? = sessions[event.sessionId]?.videoAnalytics

    // Converts milliseconds to whole seconds rounded to the nearest multiple of five.
    private fun Long?.millisToSeconds(): Int {
        if (this == null) return 0
        // Integer division truncates first, so 12,999 ms is 12 s. Whole seconds leave a remainder
        // of 0 to 4: 12 has remainder 2 and rounds down to 10, while 13 has remainder 3 and rounds
        // up to 15. Null gives 0.
        val seconds = (this / 1000).toDouble()
        val roundTo = 5.0
        val remainder = seconds % roundTo
        val roundedValue = when {
            remainder < roundTo / 2 -> seconds - remainder
            else -> seconds + (roundTo - remainder)
        }
        return roundedValue.toInt()
    }

    /**
     * Only exact m3u8 and mpd are recognized; any other value, or a null map, gives NA.
     */
    private fun Map<String, String>?.toStreamProtocol(): String {
        return when (this?.get("stream_format")) {
            "m3u8" -> MEDIA_TYPE_HLS
            "mpd" -> MEDIA_TYPE_DASH
            else -> NA
        }
    }

    /**
     * Splits on x and uses the first two parts, so 1920x1080 gives width 1920 and height 1080. A
     * value without x returns early, and a non-numeric part drops the event without any report.
     */
    private fun handleVideoResolutionEvent(event: MediaEvent, videoResolution: String) {
        val parts = videoResolution.split(VIDEO_RESOLUTION_SEPARATOR)
        if (parts.size < 2) return

        val width = parts[0].toIntOrNull()
        val height = parts[1].toIntOrNull()

        val convivaSession = sessions[event.sessionId] ?: return

        if (width != null && height != null) {
            when (event.eventName) {
                EVENT_INITIAL_VIDEO_RESOLUTION_CHANGED ->
                    reportInitialResolution(convivaSession, videoResolution, width, height)

                EVENT_VIDEO_RESOLUTION_CHANGED ->
                    reportResolution(convivaSession, width, height)
            }
        }
    }

    /**
     * Changes during playback go to ad analytics inside an ad and to content analytics otherwise.
     */
    private fun reportResolution(convivaSession: ConvivaSession, width: Int, height: Int) {
        val (videoAnalyticsInstance, adAnalyticsInstance, isInAd) = convivaSession

        if (isInAd) {
            adAnalyticsInstance.reportAdMetric("Conviva.playback_resolution", width, height)
        } else {
            videoAnalyticsInstance.reportPlaybackMetric("Conviva.playback_resolution", width, height)
        }
    }

    /**
     * The first resolution is stored as content info, the raw string plus a label, always on
     * content analytics, even during an ad.
     */
    private fun reportInitialResolution(
        convivaSession: ConvivaSession,
        videoResolution: String,
        width: Int,
        height: Int
    ) {
        convivaSession.videoAnalytics.setContentInfo(
            buildMap {
                put("videoResolution", videoResolution)
                put("resolutionType", buildResolutionType(width, height))
            }
        )
    }

    /**
     * A square frame is classed by its side against the height thresholds. Otherwise the longer
     * edge is classed against the width thresholds, so portrait and landscape frames of the same
     * size get the same label.
     */
    private fun buildResolutionType(width: Int, height: Int): String {
        return if (width == height) {
            heightToResolutionLabel(width)
        } else {
            val maxEdge = maxOf(width, height)
            widthToResolutionLabel(maxEdge)
        }
    }

    /**
     * Each threshold is an exclusive upper bound. Below the HD width gives SD, below FHD gives HD,
     * below UHD gives FHD, and anything from the UHD width up gives UHD.
     */
    private fun widthToResolutionLabel(width: Int): String {
        return when {
            width < VideoResolution.HD.width -> VIDEO_RESOLUTION_SD
            width < VideoResolution.FHD.width -> VIDEO_RESOLUTION_HD
            width < VideoResolution.UHD.width -> VIDEO_RESOLUTION_FHD
            else -> VIDEO_RESOLUTION_UHD
        }
    }

    /**
     * Same banding as widthToResolutionLabel, using the VideoResolution heights.
     */
    private fun heightToResolutionLabel(height: Int): String {
        return when {
            height < VideoResolution.HD.height -> VIDEO_RESOLUTION_SD
            height < VideoResolution.FHD.height -> VIDEO_RESOLUTION_HD
            height < VideoResolution.UHD.height -> VIDEO_RESOLUTION_FHD
            else -> VIDEO_RESOLUTION_UHD
        }
    }

    /**
     * Only these two exact strings count, and the comparison is case-sensitive.
     */
    private fun isPipReason(value: String): Boolean {
        return value == "pip manual" || value == "pip auto"
    }

    /**
     * Inline requires is_inline to be exactly true and the pause reason to be none of the three
     * excluded ones; a missing reason still counts. E.g. is_inline true with FINISHING schedules
     * an automatic stop instead of stopping at once.
     */
    private fun isInlinePlayback(customAttributes: Map<String, String>?): Boolean {
        val value = customAttributes?.get("is_inline")
        val pauseReason = customAttributes?.get("media_session_pause_reason")
        return value == "true" && pauseReason != "CONFIGURATION_CHANGE" && pauseReason != "FINISHING" && pauseReason != "NAVIGATION_SAME_CONTENT"
    }

    /**
     * Empty strings and the *null marker both become NA, which wrapIfPresent and the title
     * builders then treat as absent.
     */
    private fun Map<String, String>.normalizeAttributeValues(): Map<String, String> {
        return mapValues {
            when {
                it.value.isEmpty() || it.value == NA_NULL -> NA
                else -> it.value
            }
        }
    }

    /**
     * CSAI ads are never slate. Otherwise ad_content_slate counts only when it equals true
     * ignoring case, and null gives false.
     */
    private fun isSlateAd(customAttrs: Map<String, String>?): Boolean {
        if (customAttrs?.get("ad_content_distro_method") == AdInsertionType.CSAI.value) return false
        return customAttrs?.get("ad_content_slate").toBoolean()
    }

    /**
     * Locale.ROOT keeps the lowercasing independent of the device locale, giving live or vod.
     */
    private fun contentTypeLabel(event: MediaEvent): String =
        (if (event.isLiveStream()) MEDIA_TYPE_LIVE else MEDIA_TYPE_VOD).lowercase(Locale.ROOT)

    /**
     * Unknown or null placements give null.
     */
    private fun placementToLabel(placement: String?): String? = when (placement) {
        "preroll" -> "Pre-roll"
        "postroll" -> "Post-roll"
        "midroll" -> "Mid-roll"
        else -> null
    }

    /**
     * The flag read by reportPlaybackState, reportResolution, updateAdPlayhead and
     * reportMediaError; nothing happens without a session.
     */
    private fun setAdState(event: MediaEvent, inAd: Boolean) {
        sessions[event.sessionId]?.isInAd = inAd
    }

    /**
     * A missing inPiP attribute, or a value that is not a pip reason, clears the flag, so each
     * such event replaces the previous state.
     */
    private fun updatePipState(event: MediaEvent) {
        inPictureInPicture =
            event.options?.customAttributes?.get("inPiP")?.let { isPipReason(it) }
                ?: false
    }

    /**
     * Routes state and QoS metrics to ad analytics while isInAd is set and to content analytics
     * otherwise; events without a session are dropped.
     */
    private fun reportPlaybackState(event: MediaEvent, key: String, value: Any?) {
        val convivaSession = sessions[event.sessionId] ?: return
        val (videoAnalyticsInstance, adAnalyticsInstance, isInAd) = convivaSession

        if (isInAd) adAnalyticsInstance.reportAdMetric(key, value)
        else videoAnalyticsInstance.reportPlaybackMetric(key, value)
    }

    companion object {
        /**
         * Matched exactly against MediaEvent.eventName in logEvent, so they must equal the strings
         * the sender uses, casing and spaces included.
         */
        private const val EVENT_SESSION_START = "Media Session Start"
        private const val EVENT_LIFECYCLE_START = "lifecycleStart"
        private const val EVENT_PLAYER_BOUND = "playerBound"
        private const val EVENT_MEDIA_SESSION_PAUSE = "mediaSessionPause"
        private const val EVENT_SESSION_END = "Media Session End"
        private const val EVENT_PAUSE = "Pause"
        private const val EVENT_PLAY = "Play"
        private const val EVENT_BUFFER_START = "Buffer Start"
        private const val EVENT_BUFFER_END = "Buffer End"
        private const val EVENT_SEEK_START = "Seek Start"
        private const val EVENT_SEEK_END = "Seek End"
        private const val EVENT_ERROR = "Error"
        private const val EVENT_AD_BREAK_START = "Ad Break Start"
        private const val EVENT_AD_BREAK_END = "Ad Break End"
        private const val EVENT_AD_START = "Ad Start"
        private const val EVENT_AD_END = "Ad End"
        private const val EVENT_AD_SKIP = "Ad Skip"
        private const val EVENT_UPDATE_PLAYHEAD_POSITION = "Update Playhead Position"
        private const val EVENT_CONTENT_BOUNDARY_CHANGED = "contentBoundaryChanged"
        private const val EVENT_QOS_UPDATE = "Update QoS"
        private const val EVENT_AD_PLAYHEAD_UPDATE = "updateAdPlayheadPosition"
        private const val EVENT_INITIAL_VIDEO_RESOLUTION_CHANGED = "initialVideoResolutionChanged"
        private const val EVENT_VIDEO_RESOLUTION_CHANGED = "videoResolutionChanged"
        private const val EVENT_PICTURE_IN_PICTURE_CHANGED = "pictureInPictureChanged"

        /**
         * Keys and value added to every session's base data in sessionStart.
         */
        private const val CUSTOM_APP_BRAND = "appBrand"
        private const val CUSTOM_APPLICATION_NAME = "applicationName"
        private const val PARTNER = "Partner"
        private const val EXPECTED_PARTNER = "ACME"

        /**
         * NA stands for missing metadata; NA_NULL is an incoming value that
         * normalizeAttributeValues turns into NA.
         */
        private const val NA = "NA"
        private const val NA_NULL = "*null"

        /**
         * LIVE and VOD are lowercased into the content type; HLS and DASH are stream protocol
         * values.
         */
        private const val MEDIA_TYPE_LIVE = "LIVE"
        private const val MEDIA_TYPE_VOD = "VOD"
        private const val MEDIA_TYPE_HLS = "HLS"
        private const val MEDIA_TYPE_DASH = "DASH"

        /**
         * The separator splits resolution strings such as 1280x720; the labels are what the
         * banding functions return.
         */
        private const val VIDEO_RESOLUTION_SEPARATOR = "x"
        private const val VIDEO_RESOLUTION_SD = "SD"
        private const val VIDEO_RESOLUTION_HD = "HD"
        private const val VIDEO_RESOLUTION_FHD = "FHD"
        private const val VIDEO_RESOLUTION_UHD = "UHD"
    }
}

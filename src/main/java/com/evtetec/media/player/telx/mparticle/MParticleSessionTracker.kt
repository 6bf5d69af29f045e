/*
 * Turns player telemetry events into mParticle media-session calls. The process method routes each
 * event to a logging helper, and each helper writes through the single nullable session field.
 * That field is created only by startSession, once the kill-switch Single emits false, and is
 * cleared by destroy. Before the session exists, and after destroy, most events are silently
 * dropped. Custom attributes come from context objects in the chain, which buildAttributes gathers
 * into one map, plus per-event data that mergeAttributes combines with connection and device type
 * before every value is turned into a string.
 */
package com.evtetec.media.player.telx.mparticle

import com.evtetec.NetworkStatus
import com.evtetec.common.DeviceInfo2
import com.evtetec.dtci.cuento.telx.article.ArticleViewerContext
import com.evtetec.dtci.cuento.telx.media.AppBrandContext
import com.evtetec.dtci.cuento.telx.media.DisabledKits
import com.evtetec.dtci.cuento.telx.media.MediaApplicationContext
import com.evtetec.dtci.cuento.telx.media.MediaPlayerContext
import com.evtetec.dtci.cuento.telx.media.MediaStoryContext
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.AdBreakEnd
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.AdBreakStart
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.AdEnd
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.AdInfo
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.AdPlayhead
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.ContentAdvance
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.DataReceived
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.FocusChanged
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.FrameSize
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.InitialVideoResolutionChanged
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.MediaCompleted
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.Pause
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.PlaybackError
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.PlaybackMetrics
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.PlaybackStart
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.PlaybackTime
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.SeekPosition
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.SeekStart
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.SessionEnd
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.SessionStart
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.StallEnd
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent.StallStart
import com.evtetec.dtci.cuento.telx.media.events.PlayerEvent.PictureInPictureChangedEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerEvent.PlayerBound
import com.evtetec.dtci.cuento.telx.media.events.PlayerEvent.SessionPaused
import com.evtetec.model.core.ConsentState2
import com.evtetec.model.core.ContentKey
import com.evtetec.model.core.ContentKeyed
import com.evtetec.model.core.ContextProvider
import com.evtetec.model.core.Label
import com.evtetec.model.core.NamedContent
import com.evtetec.model.core.Nameable
import com.evtetec.mparticle.kits.media.ConnectionType
import com.evtetec.mparticle.kits.media.utils.logMediaEvent
import com.evtetec.mparticle.kits.media.utils.toContentLabel
import com.evtetec.mparticle.kits.media.utils.toStreamLabel
import com.evtetec.mvi.events.ViewEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.TelxProcessor
import com.mparticle.MParticle
import com.mparticle.media.MediaSession
import com.mparticle.media.events.MediaAdBreak
import com.mparticle.media.events.MediaContent
import com.mparticle.media.events.MediaEvent
import com.mparticle.media.events.MediaQoS
import com.mparticle.media.events.Options
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The three dependencies are read lazily: network state and tablet detection are queried on each
 * mergeAttributes call, and the kill switch is subscribed once per SessionStart, where an emitted
 * true stops a session from being built.
 */
class MParticleSessionTracker(
    private val connectivityService: NetworkStatus,
    private val deviceInfo: DeviceInfo2,
    private val telxKillSwitch: Single<Boolean>
) : TelxProcessor {

    /**
     * Assigned only inside the kill-switch subscription in startSession and reset to null by
     * destroy, so each handler that writes through session? is a no-op while it is null.
     */
    private var session: MediaSession? = null

    /**
     * Holds the latest kill-switch subscription so destroy can dispose it; a new SessionStart
     * overwrites it without disposing the previous one.
     */
    private var disposable: Disposable? = null

    /**
     * Set from SessionStart.isSuppressed and cleared only by a later SessionStart that is not
     * suppressed, so a suppressed start silences every other event, SessionEnd included.
     */
    private var skipEvents = false

    override fun process(event: TelxEvent, chain: TelxContextChain) {
        // SessionStart must pass even while skipping, because it is the only event that can reset
        // skipEvents.
        if (skipEvents && event !is SessionStart) return

        // Events matching no branch fall through and are ignored. Only SessionStart,
        // ContentAdvance, PlaybackStart, AdInfo and FocusChanged pay for buildAttributes, which
        // walks the whole context chain.
        when (event) {
            is SessionStart -> startSession(event, buildAttributes(chain))
            is ContentAdvance -> logContentBoundary(event, buildAttributes(chain))
            is PlaybackStart -> logPlay(event, buildAttributes(chain))
            is Pause -> session?.logPause()
            is MediaCompleted -> session?.logMediaContentEnd()
            is SessionEnd -> destroy()
            is SeekStart -> session?.logSeekStart(event.position.toLong())
            is SeekPosition -> session?.logSeekEnd(event.position.toLong())
            is StallStart -> logBuffering(false, event.position, event.duration, event.percentage)
            is StallEnd -> logBuffering(true, event.position, event.duration, event.percentage)
            is PlaybackTime -> session?.logPlayheadPosition(event.position.toLong())
            is PlaybackMetrics -> logQos(event)
            is FrameSize -> logVideoResolution("videoResolutionChanged", event.width, event.height)
            is InitialVideoResolutionChanged -> logVideoResolution("initialVideoResolutionChanged", event.width, event.height)
            is PlaybackError -> logError(event)
            is AdBreakStart -> logAdBreakStart(event)
            is AdBreakEnd -> handleAdBreakEnd(event)
            is AdInfo -> logAdStart(event, buildAttributes(chain))
            is AdEnd -> session?.logAdEnd()
            is AdPlayhead -> logAdPlayhead(event.position)
            is DataReceived -> logId3Tags(event.owner, event.data)
            is FocusChanged -> logFocusChange(event.inFocus, buildAttributes(chain))
            is ViewEvent -> logLifecycle(event)
            is PictureInPictureChangedEvent -> logPictureInPicture(event)
            is SessionPaused -> logMediaSessionPause(event.isInline, event.reason)
            is PlayerBound -> sendEvent(eventName = "playerBound")
        }
    }

    /**
     * hasCompleted picks the mParticle call: false (StallStart) logs buffer start and true
     * (StallEnd) logs buffer end. Both pass the same duration, percentage as a Double and position
     * widened to Long.
     */
    private fun logBuffering(
        hasCompleted: Boolean,
        position: Int,
        duration: Long,
        percentage: Int
    ) {
        // With position 12, duration 500 and percentage 40, the call receives (500, 40.0, 12L).
        when (hasCompleted) {
            true -> session?.logBufferEnd(duration, percentage.toDouble(), position.toLong())
            false -> session?.logBufferStart(duration, percentage.toDouble(), position.toLong())
        }
    }

    /**
     * A missing placement is sent as an empty string, so the ad_break_placement key is present on
     * every ad break end.
     */
    private fun handleAdBreakEnd(event: AdBreakEnd) {
        val options = Options(
            customAttributes = mapOf(
                AD_BREAK_PLACEMENT to (event.placement ?: "")
            )
        )
        session?.logAdBreakEnd(options)
    }

    /**
     * Disposes the subscription before ending the session, so a late kill-switch emission cannot
     * recreate the session once destroy has nulled it. skipEvents is left as it was.
     */
    override fun destroy() {
        disposable?.dispose()
        session?.logMediaSessionEnd()
        session = null
    }

    // region Logging
    private fun logContentBoundary(event: ContentAdvance, attributes: Map<String, Any?>) {
        // A content_title entry in event.data takes priority over event.title, and any non-null
        // value there is converted with toString.
        val title = (event.data["content_title"]?.toString() ?: event.title)
        val contentId = event.id
        // content_duration is used only when it is stored as a Double and is truncated, so 125.9
        // becomes 125. Any other type falls back to event.duration.
        val duration = (event.data["content_duration"] as? Double)?.toLong() ?: event.duration?.toLong()
        val streamType = toStreamLabel(event.streamType)
        val contentType = toContentLabel(event.contentType)
        val mediaContent = MediaContent(title, contentId, duration, contentType, streamType)
        // Chain attributes are merged after event.data, so chain values win on duplicate keys.
        // toString turns null values into the text "null".
        val attrs = mergeAttributes(event.data, attributes).mapValues { (_, v) -> v.toString() }
        session?.let { session ->
            val options = Options(customAttributes = attrs)
            // The event is built by hand here, not through sendEvent, so it can carry the new
            // content rather than the session's original title, id and duration.
            val mediaEvent = MediaEvent(session, "contentBoundaryChanged", options = options).apply {
                this.mediaContent = mediaContent
                // A null session id is sent as an empty string.
                sessionId = session.sessionId ?: ""
            }
            // Uses the logMediaEvent extension, whereas sendEvent uses logEvent. If getInstance
            // returns null, nothing is logged.
            MParticle.getInstance()?.logMediaEvent(mediaEvent)
        }
    }

    private fun logLifecycle(event: ViewEvent) {
        // Only Cancelled and Ready produce events; every other ViewEvent returns early without
        // logging.
        val eventName = when (event) {
            is ViewEvent.Cancelled -> "lifecycleStop"
            is ViewEvent.Ready -> "lifecycleStart"
            else -> return
        }
        sendEvent(eventName = eventName)
    }

    private fun logFocusChange(inFocus: Boolean, sessionData: Map<String, Any?>) {
        // The chain attributes are added after is_in_focus, so a chain entry with the same key
        // replaces it. Every value is stringified, for example true becomes "true".
        val attributes = (mutableMapOf("is_in_focus" to inFocus) + sessionData)
            .mapValues { (_, v) -> v.toString() }
        val options = Options(customAttributes = attributes)
        sendEvent(eventName = "Update Focus", options = options)
    }

    private fun logId3Tags(owner: String, data: ByteArray) {
        // setContent is false, so no MediaContent is attached. contentToString renders the bytes
        // as a bracketed list, for example [1, 2, 3].
        sendEvent(
            "Id3 Tags",
            options = Options(customAttributes = mapOf("owner" to owner, "data" to data.contentToString())),
            setContent = false
        )
    }

    private fun logAdPlayhead(millis: Int) {
        // The playhead is only set on the event, widened from Int milliseconds to Long. No content
        // is attached.
        sendEvent(eventName = "updateAdPlayheadPosition", setContent = false, playHead = millis)
    }

    private fun logError(event: PlaybackError) {
        // run makes this the session, so the logError call inside reaches MediaSession.logError
        // rather than this method.
        session?.run {
            val info = mapOf(
                "is_failure" to event.isFatal,
                "instrumentation_code" to event.code,
                "cause" to (event.throwable.cause ?: event.throwable).stackTraceToString()
            )
            // The localized message is preferred; event.error is used only when that message is
            // null.
            this.logError(event.throwable.localizedMessage ?: event.error, info)
        }
    }

    private fun logVideoResolution(name: String, width: Int, height: Int) {
        // A width of 1920 and a height of 1080 produce "1920x1080".
        val resolution = "${width}x$height"
        val session = mapOf(VIDEO_RESOLUTION to resolution)
        // Goes through sendEvent, so nothing is logged when no session exists, and the session's
        // content is attached.
        sendEvent(
            eventName = name,
            options = Options(customAttributes = session)
        )
    }

    private fun logQos(event: PlaybackMetrics) {
        // The average bitrate travels as a string custom attribute, while the other metrics go
        // into MediaQoS.
        val attributes = mapOf(PLAYBACK_AVG_BITRATE to event.averageBitrate.toString())
        val options = Options(customAttributes = attributes)
        // Rates and frame counts are narrowed with toInt to fit MediaQoS.
        val qos = MediaQoS(
            event.startupTime,
            event.bitrate.toInt(),
            event.fps.toInt(),
            event.droppedFrames.toInt()
        )
        session?.logQos(qos, options)
    }

    private fun logAdBreakStart(event: AdBreakStart) {
        // Both the MediaAdBreak and the options are built only when a session exists.
        session?.let { session ->
            val adBreak = MediaAdBreak(event.id, event.title, event.duration.toLong())
            // A null delivery type or placement becomes an empty string, so both keys are always
            // present.
            val options = Options(
                customAttributes = mapOf(
                    AD_CONTENT_DELIVERY_TYPE to (event.contentDeliveryType ?: ""),
                    AD_BREAK_PLACEMENT to (event.placement ?: "")
                )
            )
            session.logAdBreakStart(adBreak, options)
        }
    }

    private fun logAdStart(event: AdInfo, attributes: Map<String, Any?>) {
        // Every fixed ad key is filled, with a null field becoming an empty string. size is a
        // pair, so (640, 360) becomes "640x360".
        val info = mutableMapOf(
            AD_CONTENT_ID to (event.id ?: ""),
            AD_CONTENT_CREATIVE_ID to (event.creativeId ?: ""),
            AD_CONTENT_INTERACTIVE to (event.interactive ?: ""),
            AD_CONTENT_STITCHER to (event.stitcher ?: ""),
            AD_CONTENT_SERVER to (event.server ?: ""),
            AD_CONTENT_DISTRO_METHOD to (event.distroMethod ?: ""),
            AD_CONTENT_SLATE to event.slate.toString(),
            AD_CONTENT_ASSET_NAME to (event.assetName ?: ""),
            AD_CONTENT_SERVER_ID to (event.serverId ?: ""),
            AD_CONTENT_PLATFORM to (event.platform ?: ""),
            AD_CONTENT_CREATIVE_SERVER_ID to (event.creativeServerId ?: ""),
            STREAM_URL to (event.streamUrl ?: ""),
            AD_CONTENT_CREATIVE_URL to (event.creativeUrl ?: ""),
            AD_CONTENT_BITRATE to event.bitrate.toString(),
            AD_CONTENT_SIZE to (event.size?.let { "${it.first}x${it.second}" } ?: "")
        )
        // The extras and then the chain attributes are put in after the fixed keys, so a duplicate
        // key takes the last writer's value: chain attributes override extras, and both override
        // the fixed fields.
        info.putAll(event.extras.mapValues { (_, v) -> v.toString() })
        info.putAll(attributes.mapValues { (_, v) -> v.toString() })
        // The first constructor argument is passed as null and the map is passed as custom
        // attributes.
        val options = Options(null, info)
        // The builder lambda sets the ad's own fields. id, creative and title reuse the raw
        // nullable values rather than the empty-string defaults used in the attribute map.
        session?.logAdStart(options) {
            id = event.id
            creative = event.creativeId
            title = event.assetName
            duration = event.duration.toLong()
            position = event.position
            placement = event.placement
        }
    }
    // endregion

    //region New Content Logging
    private fun logPlay(event: PlaybackStart, attributes: Map<String, Any?>) {
        // event.data comes first and the chain attributes second, so the chain wins on duplicates.
        // Connection and device type are then added by mergeAttributes.
        val attrs = mergeAttributes(event.data, attributes).apply {
            // A replay forces media_persisted_playback to false, overriding any value from the
            // merged maps.
            if (event.replay) {
                this[MEDIA_PERSISTED_PLAYBACK] = false
            }
            // replay and inAd are written on every play, so they override any same-named keys that
            // came from the data or the chain.
            this[REPLAY] = event.replay
            this[IN_AD] = event.inAd
        }.mapValues { (_, v) -> v.toString() }
        session?.let { session ->
            val opts = Options(customAttributes = attrs)
            session.logPlay(opts)
        }
    }
    // endregion

    // region Utilities
    private fun logPictureInPicture(event: PictureInPictureChangedEvent) {
        // pipOrigin.value is sent as the inPiP attribute. sendEvent skips the event when there is
        // no session.
        sendEvent(
            eventName = "pictureInPictureChanged",
            options = Options(customAttributes = mapOf("inPiP" to event.pipOrigin.value))
        )
    }

    private fun startSession(event: SessionStart, attributes: Map<String, Any?>) {
        // The suppression flag is stored before the early return, so later events are filtered by
        // process until another SessionStart arrives.
        skipEvents = event.isSuppressed
        if (skipEvents) return
        // the session is only built while the kill switch is off
        disposable = telxKillSwitch.onErrorReturnItem(false).filter { !it }.subscribe {
            session = MediaSession.builder {
                // Title and duration follow the same rules as logContentBoundary: content_title
                // takes priority, and content_duration is used only when it is a Double and is
                // truncated to Long.
                title = event.data["content_title"]?.toString() ?: event.title
                mediaContentId = event.id
                duration = (event.data["content_duration"] as? Double)?.toLong() ?: event.duration?.toLong()
                streamType = toStreamLabel(event.streamType)
                contentType = toContentLabel(event.contentType)
                logMPEvents = true
            }
        }
        // Here the chain attributes come first and event.data second, the reverse of logPlay, so
        // event data wins on duplicates. A start position above zero, such as 30, marks the
        // playback as persisted, while 0 does not.
        val opts = mergeAttributes(attributes, event.data) + (MEDIA_PERSISTED_PLAYBACK to (event.startPosition > 0))
        // session is read right after subscribe returns, so the start is logged only if the
        // subscription has already assigned the session by then.
        session?.let { session ->
            val opts = Options(customAttributes = opts.mapValues { (_, v) -> v.toString() })
            session.logMediaSessionStart(opts)
        }
    }

    private fun logMediaSessionPause(isInline: Boolean, reason: String) {
        // isInline is stringified, so the attribute reads "true" or "false".
        val attributes = mapOf(
            IS_INLINE to isInline.toString(),
            MEDIA_SESSION_PAUSE_REASON to reason
        )
        sendEvent(
            eventName = "mediaSessionPause",
            options = Options(customAttributes = attributes)
        )
    }

    private fun sendEvent(eventName: String, options: Options? = null, setContent: Boolean = true, playHead: Int? = null) {
        // Every generic event depends on an active session; without one, nothing is sent.
        val session = session ?: return
        val event = MediaEvent(session, eventName, options = options).apply {
            // A null session id is replaced with an empty string.
            sessionId = session.sessionId ?: ""
            if (setContent) {
                // The content is rebuilt from the values the session was created with, so it does
                // not reflect later content boundary changes.
                mediaContent = MediaContent(
                    session.title,
                    session.mediaContentId,
                    session.duration,
                    session.contentType, session.streamType
                )
            }
            // A null playHead leaves the event's playhead untouched.
            playHead?.let { playheadPosition = it.toLong() }
        }
        MParticle.getInstance()?.logEvent(event)
    }

    /**
     * The order of these calls matters because later writers overwrite earlier ones. The article
     * step replaces content_placement, the editorial step reads the editorial id the article step
     * wrote, and the player step overwrites media_video_start_source.
     */
    private fun buildAttributes(chain: TelxContextChain) = with(mutableMapOf<String, Any>()) {
        addContentPlacement(chain)
        addAppAttributes(chain)
        addArticleAttributes(chain)
        addPageAttributes(chain)
        // Passes the editorial id so far, which is null unless addArticleAttributes found an
        // ArticleViewerContext.
        addEditorialAttributes(chain, this[EDITORIAL_CONTENT_ID])
        addPlayerAttributes(chain)
        addAppBrandAttributes(chain)
        addStoryAttributes(chain)
        this
    }

    private fun MutableMap<String, Any>.addContentPlacement(chain: TelxContextChain) {
        // Only the first Nameable in the chain is used. When it is missing, or its name is not a
        // NamedContentItem, the placement is "NA".
        val trackable = chain.filter(ContentPlacementFilter).firstOrNull() as? Nameable
        this[Companion.CONTENT_PLACEMENT] =
            (trackable?.name as? NamedContent.NamedContentItem)?.name ?: "NA"
    }

    /**
     * Uses a linked map so insertion order is kept. Entries from attributeExt replace those from
     * attributes, and the connection and device type are written last, so they always replace any
     * same-named key from either map.
     */
    private fun mergeAttributes(
        attributes: Map<String, Any?>,
        attributeExt: Map<String, Any?>
    ) = linkedMapOf<String, Any?>().apply {
        putAll(attributes)
        putAll(attributeExt)
        this[Companion.CONNECTION_TYPE] = connectionType()
        this[Companion.DEVICE_TYPE] = deviceType()
    }

    /**
     * Only enabled flags are written, each as the string "true". A flag that is off leaves its key
     * absent instead of writing "false".
     */
    private fun MutableMap<String, Any>.addDisabledKits(disabledKits: DisabledKits) = with(disabledKits) {
        if (disableConviva) {
            this@addDisabledKits[Companion.DISABLE_CONVIVA] = "true"
        }
        if (disableNielsen) {
            this@addDisabledKits[Companion.DISABLE_NIELSEN] = "true"
        }
        if (disableComscore) {
            this@addDisabledKits[Companion.DISABLE_COMSCORE] = "true"
        }
        if (disableAdobe) {
            this@addDisabledKits[Companion.DISABLE_ADOBE] = "true"
        }
    }

    private fun MutableMap<String, Any>.addAppAttributes(chain: TelxContextChain) {
        // Only the first MediaApplicationContext in the chain contributes; with none, no app keys
        // are added.
        val context = chain.filter(AppInfoFilter).firstOrNull() as? MediaApplicationContext
        context?.run {
            this@addAppAttributes[Companion.APP_NAME] = appName
            this@addAppAttributes[Companion.APP_BUILD] = appBuild.toString()
            this@addAppAttributes[Companion.LANGUAGE] = language
            this@addAppAttributes[Companion.APP_VERSION] = appVersion
            this@addAppAttributes[Companion.SWID] = swid
            // An opted-in user maps to "1" and an opted-out user to "0". The other two states send
            // an empty string rather than omitting the key.
            this@addAppAttributes[Companion.CCPA] = when (ccpaConsent) {
                ConsentState2.OPT_IN -> "1"
                ConsentState2.OPT_OUT -> "0"
                ConsentState2.SDK_NOT_INITIALIZED -> ""
                ConsentState2.ERROR -> ""
            }
            // An empty platform leaves platform_type absent instead of sending an empty value.
            if (platform.isNotEmpty()) {
                this@addAppAttributes[Companion.PLATFORM_TYPE] = platform
            }
            this@addAppAttributes[Companion.SITE] = brandName
            // The app build number is reused as the player-version attribute, so it appears under
            // two keys.
            this@addAppAttributes[Companion.CONVIVA_PLAYER_VERSION] = appBuild.toString()
        }
    }

    private fun MutableMap<String, Any>.addPlayerAttributes(chain: TelxContextChain) {
        val context = chain.filter(PlayerInfoFilter).firstOrNull() as? MediaPlayerContext
        context?.run {
            this@addPlayerAttributes[Companion.BINGE_PLAY_COUNT] = bingeCount
            this@addPlayerAttributes[Companion.ORIENTATION] = orientation
            this@addPlayerAttributes[Companion.SAVED_LIST_CONTENT] = savedListContent
            this@addPlayerAttributes[MEDIA_VIDEO_IS_MUTE] = isMuted
            this@addPlayerAttributes[Companion.PATH_AUTH] = pathAuth
            this@addPlayerAttributes[Companion.MVPD] = mvpd
            this@addPlayerAttributes[Companion.START_TYPE] = startType.type
            this@addPlayerAttributes[Companion.PLAYER_NAME] = playerName
            this@addPlayerAttributes[Companion.MEDIA_PLAYER_VERSION] = playerVersion
            this@addPlayerAttributes[MEDIA_VIDEO_START_SOURCE] = origin
            this@addPlayerAttributes[Companion.PLAYER_NAME_ADOBE] = adobePlayerName
            this@addPlayerAttributes[Companion.CONTENT_AUTHORIZED] = authorized
            this@addPlayerAttributes[Companion.PLAYER] = player
            this@addPlayerAttributes[Companion.VIDEO_RESOLUTION] = videoResolution
            this@addPlayerAttributes[Companion.PAGE_VIEW_TYPE] = mediaPageViewType
            // Kit flags are added only when the player context carries a DisabledKits value.
            disabledKits?.let { addDisabledKits(disabledKits = it) }
        }
    }

    private fun MutableMap<String, Any>.addArticleAttributes(chain: TelxContextChain) {
        val context = chain.filter(ArticleFilter).firstOrNull() as? ArticleViewerContext
        context?.run {
            // These values replace the editorial id and content placement written earlier,
            // including the "NA" placement default.
            this@addArticleAttributes[EDITORIAL_CONTENT_ID] = editorialId
            this@addArticleAttributes[Companion.EDITORIAL_CONTENT_TITLE] = editorialTitle
            this@addArticleAttributes[Companion.CONTENT_PLACEMENT] = contentPlacement
            this@addArticleAttributes[MEDIA_VIDEO_START_SOURCE] = startSource
        }
    }

    private fun MutableMap<String, Any>.addEditorialAttributes(
        chain: TelxContextChain,
        editorialId: Any?
    ) {
        val context = chain.filter(ContentIdFilter).firstOrNull() as? ContentKeyed
        val contentId = context?.key
        context?.run {
            // The content key's id replaces the article's editorial id only when the article
            // already supplied one and the key is a ContentKeyValue. Otherwise the map is left
            // unchanged.
            if (editorialId != null && contentId is ContentKey.ContentKeyValue) {
                this@addEditorialAttributes[EDITORIAL_CONTENT_ID] = contentId.id
            }
        }
    }

    private fun MutableMap<String, Any>.addStoryAttributes(chain: TelxContextChain) {
        val context = chain.filter(StoryFilter).firstOrNull() as? MediaStoryContext
        context?.run {
            this@addStoryAttributes[Companion.STORY_BYLINE] = storyByline
            this@addStoryAttributes[Companion.STORY_ID] = storyId
        }
    }

    private fun MutableMap<String, Any>.addPageAttributes(chain: TelxContextChain) {
        val trackable = chain.filter(PageFilter).firstOrNull() as? ContextProvider
        val context = trackable?.context
        // A page name is recorded only for a NamedLabel context; any other label adds nothing.
        if (context is Label.NamedLabel) {
            this[Companion.PAGE_NAME] = context.name
        }
    }

    private fun MutableMap<String, Any>.addAppBrandAttributes(chain: TelxContextChain) {
        val appBrandAttributes = chain.filter(MediaInfoFilter).firstOrNull() as? AppBrandContext
        // All three brand keys are written together, and only when an AppBrandContext exists in
        // the chain.
        appBrandAttributes?.let {
            this[CONVIVA_APP_BRAND] = appBrandAttributes.convivaAppBrand
            this[COMSCORE_APP_BRAND] = appBrandAttributes.comscoreAppBrand
            this[CONVIVA_APP_NAME] = appBrandAttributes.applicationName
        }
    }

    /**
     * Only two values exist: "TABLET" when the device reports a tablet, otherwise "MOBILE".
     */
    private fun deviceType() = if (deviceInfo.isTablet()) "TABLET" else "MOBILE"
    /**
     * Anything other than a Wi-Fi connection, including no connection, is reported as the MOBILE
     * type.
     */
    private fun connectionType() =
        (if (connectivityService.isWifiConnected()) ConnectionType.WIFI else ConnectionType.MOBILE).type
    // endregion

    companion object {

        /**
         * Attribute keys sent to mParticle. PLAYER_NAME and PLAYER_NAME_ADOBE are separate keys,
         * "player_name" and "playerName", and both are written from the player context.
         */
        private const val AD_BREAK_PLACEMENT = "ad_break_placement"
        private const val AD_CONTENT_DELIVERY_TYPE = "ad_content_delivery_type"
        private const val IS_INLINE = "is_inline"
        private const val MEDIA_SESSION_PAUSE_REASON = "media_session_pause_reason"

        private const val AD_CONTENT_ID = "ad_content_id"
        private const val AD_CONTENT_CREATIVE_ID = "ad_content_creative_id"
        private const val AD_CONTENT_INTERACTIVE = "ad_content_interactive"
        private const val AD_CONTENT_STITCHER = "ad_content_stitcher"
        private const val AD_CONTENT_SERVER = "ad_content_server"
        private const val AD_CONTENT_DISTRO_METHOD = "ad_content_distro_method"
        private const val AD_CONTENT_SLATE = "ad_content_slate"
        private const val AD_CONTENT_ASSET_NAME = "ad_content_asset_name"
        private const val AD_CONTENT_SERVER_ID = "ad_content_server_id"
        private const val AD_CONTENT_PLATFORM = "ad_content_platform"
        private const val AD_CONTENT_CREATIVE_SERVER_ID = "ad_content_creative_server_id"
        private const val STREAM_URL = "stream_url"
        private const val AD_CONTENT_CREATIVE_URL = "ad_content_creative_url"
        private const val AD_CONTENT_BITRATE = "ad_content_bitrate"
        private const val AD_CONTENT_SIZE = "ad_content_size"
        private const val VIDEO_RESOLUTION = "video_resolution"
        private const val PLAYBACK_AVG_BITRATE = "playback_avg_bitrate"

        private const val PAGE_VIEW_TYPE = "media_page_view_type_value"
        private const val CONNECTION_TYPE = "connection_type"
        private const val DEVICE_TYPE = "device_type"
        private const val CONTENT_AUTHORIZED = "content_authorized"
        private const val PLAYER = "player"
        private const val EDITORIAL_CONTENT_ID = "editorial_content_id"
        private const val CONTENT_PLACEMENT = "content_placement"
        private const val DISABLE_CONVIVA = "disableConviva"
        private const val DISABLE_NIELSEN = "disableNielsen"
        private const val DISABLE_COMSCORE = "disableComscore"
        private const val DISABLE_ADOBE = "disableAdobe"
        private const val APP_NAME = "app_name"
        private const val APP_BUILD = "app_build"
        private const val LANGUAGE = "language"
        private const val APP_VERSION = "app_version"
        private const val SWID = "swid"
        private const val CCPA = "ccpa_choice"
        private const val BINGE_PLAY_COUNT = "media_binge_play_count"
        private const val ORIENTATION = "media_orientation"
        private const val SAVED_LIST_CONTENT = "savedListContent"
        private const val MEDIA_VIDEO_IS_MUTE = "media_video_is_mute"
        private const val PATH_AUTH = "pathAuth"
        private const val MVPD = "mvpd"
        private const val START_TYPE = "startType"
        private const val PLAYER_NAME = "player_name"
        private const val PLAYER_NAME_ADOBE = "playerName"
        private const val MEDIA_PLAYER_VERSION = "media_player_version"
        private const val MEDIA_VIDEO_START_SOURCE = "media_video_start_source"
        private const val STORY_BYLINE = "media_story_byline"
        private const val STORY_ID = "media_story_id"
        private const val PAGE_NAME = "page_name"
        private const val EDITORIAL_CONTENT_TITLE = "editorial_content_title"
        private const val SITE = "site"
        private const val PLATFORM_TYPE = "platform_type"

        private const val CONVIVA_APP_BRAND = "conviva_app_brand"
        private const val COMSCORE_APP_BRAND = "comscore_app_brand"
        private const val CONVIVA_APP_NAME = "conviva_application_name"
        private const val CONVIVA_PLAYER_VERSION = "conviva_player_version"

        private const val MEDIA_PERSISTED_PLAYBACK = "media_persisted_playback"
        private const val REPLAY = "replay"
        private const val IN_AD = "inAd"

        /**
         * Predicates passed to chain.filter. Each matches one context type by an is check, and
         * callers take only the first match with firstOrNull.
         */
        private object MediaInfoFilter : (Any?) -> Boolean {
            override fun invoke(o: Any?) = o is AppBrandContext
        }

        private object PlayerInfoFilter : (Any?) -> Boolean {
            override fun invoke(o: Any?) = o is MediaPlayerContext
        }

        private object AppInfoFilter : (Any?) -> Boolean {
            override fun invoke(o: Any?) = o is MediaApplicationContext
        }

        private object ArticleFilter : (Any?) -> Boolean {
            override fun invoke(o: Any?) = o is ArticleViewerContext
        }

        private object ContentPlacementFilter : (Any?) -> Boolean {
            override fun invoke(o: Any?) = o is Nameable
        }

        private object StoryFilter : (Any?) -> Boolean {
            override fun invoke(o: Any?) = o is MediaStoryContext
        }

        private object PageFilter : (Any?) -> Boolean {
            /**
             * Matches any ContextProvider, although addPageAttributes records a page name only
             * when that provider's context is a NamedLabel.
             */
            override fun invoke(o: Any?) = o is ContextProvider
        }

        private object ContentIdFilter : (Any?) -> Boolean {
            override fun invoke(o: Any?) = o is ContentKeyed
        }
    }
}

/*
 * Turns TELx media, player, authorization and interaction events into calls on QueuedMParticleApi.
 * Each binding pairs one event class with a handler. Flow-start handlers call recordEvent with the
 * event's signpostId, a flow type name and a trail of the form "start:<name>". Later handlers that
 * get an event with a signpostId add attributes to that signpost, set short marker strings on it,
 * and some end it as Success, Failed or Cancelled. Interaction handlers instead log a separate
 * "media interaction" event. Its map is built from "na" defaults, caller-supplied application
 * attributes, content attributes found in the context chain, and player orientation and play
 * location.
 */
package com.evtetec.dtci.cuento.telx.mparticle

import com.evtetec.breadcrumb.Signpost
import com.evtetec.dtci.cuento.telx.media.MediaPlayerContext
import com.evtetec.dtci.cuento.telx.media.getCurrentTimestamp
import com.evtetec.dtci.cuento.telx.media.joinWithComma
import com.evtetec.dtci.cuento.telx.media.events.AuthorizationEvent
import com.evtetec.dtci.cuento.telx.media.events.MediaEvent
import com.evtetec.dtci.cuento.telx.media.events.PictureInPictureOrigin
import com.evtetec.dtci.cuento.telx.media.events.PlayerCreatePlayerSessionEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerCreatedEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerCreationErrorEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerFetchMediaDataEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerInteractionEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerMediaDataFetchedEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerSessionCreatedEvent
import com.evtetec.dtci.cuento.telx.media.events.ProgressEvent
import com.evtetec.dtci.cuento.telx.media.events.SimpleInteractionEvent
import com.evtetec.model.core.ContextProvider
import com.evtetec.model.core.FeatureContext
import com.evtetec.model.core.Label
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleApi
import com.evtetec.telx.mparticle.QueuedMParticleApi
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/*
 * Property names sent with media interaction events.
 */
private object MPropNames {
    /**
     * These keys make up the flat map that sendMediaInteraction logs. APP_NAME through LANGUAGE
     * start as "na" in defaultAppAttributes, and toMap keeps the last pair for a key, so an
     * application attribute with the same key replaces the default.
     */
    const val PAGE_NAME = "page_name"
    const val CONTENT_ID = "content_id"
    const val CONTENT_NAME = "content_name"
    const val CONTENT_TYPE = "content_type"
    const val APP_NAME = "app_name"
    const val APP_VERSION = "app_version"
    const val APP_BUILD = "app_build"
    const val SITE = "site"
    const val LANGUAGE = "language"
    const val EVENT_DETAIL = "event_detail"
}

/**
 * This is a table of mappings we use to assign types to Breadcrumb.
 */
private object TypeMappings {
    /**
     * All but MEDIA_INTERACTION are passed to recordEvent as the flow type of a new signpost, and
     * MEDIA_ITEM and the two player values also appear in that flow's trail. MEDIA_INTERACTION is
     * instead the event name for logEvent.
     */
    const val MEDIA_ITEM = "MediaItemFlow"
    const val PLAYER = "MediaPlayerFlow"
    const val CHROMECAST_PLAYER = "ChromecastMediaPlayerFlow"
    const val MEDIA_INTERACTION = "media interaction"
    const val AUTHORIZATION = "PlaybackAccessFlow"
    const val PLAYBACK_SESSION = "PlaybackSessionFlow"
}

/**
 * START prefixes the trail attribute written when a flow is recorded. FINISH is the marker set
 * just before a signpost is completed as Success.
 */
private object EventPrefixes {
    const val START = "start"
    const val FINISH = "finish"
}

/**
 * Each binding factory is called once here. Only the factories that put application attributes
 * into a flow or a logged event receive applicationAttributesBuilder; the rest map events from the
 * event's own fields alone.
 */
fun allBindings(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>): Set<TelxAdapter<*, *>> = setOf(
    mediaItemFlowBinding(applicationAttributesBuilder),
    mediaItemFinishBinding(),
    authorizationFlowBinding(applicationAttributesBuilder),
    authenticationBinding(),
    playerSessionBinding(applicationAttributesBuilder),
    sessionPlaybackBinding(),
    errorEventBinding(),
    playerFlowBinding(applicationAttributesBuilder),
    playerLoadedBinding(),
    contentAdvanceBinding(),
    contentPlayBinding(),
    mediaCompletedBinding(),
    playbackFinishedBinding(),
    playbackErrorBinding(),
    mediaPlayerWarningBinding(applicationAttributesBuilder),
    sessionEndWarningBinding(),
    sessionEndBinding(),
    sessionStartBinding(),
    playbackStartBinding(),
    progressBinding(),
    closedCaptionsOnBinding(),
    closedCaptionsOffBinding(),
    volumeMutedBinding(),
    volumeUnmutedBinding(),
    mediaInteractionBinding(applicationAttributesBuilder),
    simpleInteractionBinding(applicationAttributesBuilder),
    customEventBinding(),
    navigationBinding(applicationAttributesBuilder)
)

/**
 * Keys of the attributes attached to the media flows and signposts.
 */
private object SessionProps {
    // The flow handlers write the same mediaItem_* keys: sendMediaItemFinish,
    // startAuthorizationFlow, startPlayerSessionFlow and buildMediaItemAttributes. A key renamed
    // here changes it for all of them.
    const val PLAYBACK_IDENTIFIER = "playbackIdentifier"
    const val TRAIL = "trail"
    const val MEDIA_ITEM_ID = "mediaItem_id"
    const val MEDIA_ITEM_TITLE = "mediaItem_title"
    const val MEDIA_ITEM_AUTHENTICATION_TYPES = "mediaItem_authenticationTypes"
    const val MEDIA_ITEM_SOURCE_TYPE = "mediaItem_source_type"
    const val MEDIA_ITEM_SOURCE_URL = "mediaItem_source_url"
    const val MEDIA_ITEM_REFERENCES = "mediaItem_references"
    const val MEDIA_ITEM_STREAM_TYPE = "mediaItem_streamType"
    const val MEDIA_ITEM_DURATION = "mediaItem_duration"
    const val AUTHENTICATION_TYPE = "payload_authenticationType"
    const val AUTHENTICATED_PROVIDER = "payload_authenticatedProvider"
    const val AUTHENTICATED_IDENTITY = "payload_authenticatedIdentity"
    const val TOKEN = "payload_token"
    const val TOKEN_TYPE = "payload_tokenType"
    const val RESOURCE = "payload_resource"
    const val PLAYBACK_URL = "session_playbackUrl"
    const val CONTENT_TYPE = "session_contentType"
    const val KEY_SYSTEM = "session_keySystem"
    const val PLAYER_DATE_INSTANTIATED = "player_dateInstantiated"
    const val PLAYER_DATE_LOADED = "player_dateLoaded"
    const val PLAYER_DATE_STARTED = "player_dateStarted"
    const val PLAYER_DATE_FINISHED = "player_dateFinished"
    const val PLAYER_PROGRESS = "player_progress"
    const val WARNING_DATE = "warning_date"
    const val WARNING_AD_TAG = "warning_adTag"
    const val WARNING_MESSAGE = "warning_message"
    const val WARNING_SOURCE = "warning_source"
}

/**
 * These bindings take the events flowing through TELx, and send them to mParticle.
 */

fun mediaItemFlowBinding(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>) =
    TelxAdapter(
        PlayerFetchMediaDataEvent::class.java,
        QueuedMParticleApi::class.java,
        { event, contextChain, receiver ->
            startMediaItemFlow(applicationAttributesBuilder, event, contextChain, receiver)
        })

/**
 * Opens a MediaItemFlow signpost under event.signpostId. Application attributes go in first, so
 * the playback identifier and trail written after them replace any application attribute that has
 * the same key.
 */
private fun startMediaItemFlow(
    applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>,
    event: PlayerFetchMediaDataEvent,
    contextChain: TelxContextChain,
    receiver: QueuedMParticleApi
) {
    receiver.recordEvent(
        event.signpostId,
        TypeMappings.MEDIA_ITEM,
        ConcurrentHashMap<String, Any>().apply {
            this.putAll(applicationAttributesBuilder(contextChain))
            // ConcurrentHashMap rejects null values with a NullPointerException, so a missing
            // identifier is stored as an empty string and the key is always present.
            this[SessionProps.PLAYBACK_IDENTIFIER] = event.playbackIdentifier ?: ""
            this[SessionProps.TRAIL] = "${EventPrefixes.START}:${TypeMappings.MEDIA_ITEM}"
        }
    )
}

/**
 * Ends the media item signpost that startMediaItemFlow opened, matched through the signpostId
 * carried by PlayerMediaDataFetchedEvent.
 */
fun mediaItemFinishBinding() =
    TelxAdapter(
    PlayerMediaDataFetchedEvent::class.java,
    QueuedMParticleApi::class.java,
    ::sendMediaItemFinish)

/**
 * Order matters: the attributes are added first, then the "FMI" marker, then FINISH, and only then
 * is the signpost completed as Success. That way every attribute and marker is set before the
 * signpost closes. The context chain is not used.
 */
private fun sendMediaItemFinish(
    event: PlayerMediaDataFetchedEvent,
    chain: TelxContextChain,
    receiver: QueuedMParticleApi
) {
    receiver.addSignpostAttributes(
        event.signpostId,
        ConcurrentHashMap<String, Any>().apply {
            this[SessionProps.MEDIA_ITEM_ID] = event.id
            this[SessionProps.MEDIA_ITEM_TITLE] = event.title
            this[SessionProps.MEDIA_ITEM_AUTHENTICATION_TYPES] = event.authenticationTypes.joinWithComma()
            this[SessionProps.MEDIA_ITEM_SOURCE_TYPE] = event.sourceType
            this[SessionProps.MEDIA_ITEM_SOURCE_URL] = event.sourceUrl
            this[SessionProps.MEDIA_ITEM_REFERENCES] = event.references.joinWithComma()
            this[SessionProps.MEDIA_ITEM_STREAM_TYPE] = event.streamType
            this[SessionProps.MEDIA_ITEM_DURATION] = event.duration
        }
    )
    receiver.markSignpost(event.signpostId, "FMI")
    receiver.markSignpost(event.signpostId, EventPrefixes.FINISH)
    receiver.completeSignpost(event.signpostId, Signpost.SignpostResult.Success)
}

/**
 * 1. Start the player flow
 */
fun playerFlowBinding(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>) =
    TelxAdapter(
        PlayerCreatedEvent::class.java,
        QueuedMParticleApi::class.java,
        { event, contextChain, receiver ->
            startPlayerFlow(applicationAttributesBuilder, event, contextChain, receiver)
        }
    )

/**
 * True only for the automatically and manually triggered origins; any other PictureInPictureOrigin
 * counts as not in picture-in-picture.
 */
private fun isPictureInPicture(pictureInPictureOrigin: PictureInPictureOrigin): Boolean =
    pictureInPictureOrigin == PictureInPictureOrigin.AUTOMATICALLY_TRIGGERED ||
            pictureInPictureOrigin == PictureInPictureOrigin.MANUALLY_TRIGGERED

/**
 * Returns nothing when there is no player context, so media_play_location is left out instead of
 * being defaulted. Picture-in-picture is checked before sticky. For example, a sticky, non-PiP
 * live player gives "stickyplayer|livevideo", and a PiP non-live player gives
 * "pipplayer|mediaplayer" whatever the sticky flag is.
 */
private fun buildPlayLocationAttributes(mediaPlayerContext: MediaPlayerContext?): Sequence<Pair<String, String>> {
    if (mediaPlayerContext == null) return emptySequence()

    val playLocation: String = buildString {
        append(if (isPictureInPicture(mediaPlayerContext.pictureInPictureOrigin)) "pipplayer"
        else if (mediaPlayerContext.isStickyPlayer) "stickyplayer"
        else "player")
        append("|")
        append(if (mediaPlayerContext.isLiveVideo) "livevideo" else "mediaplayer")
    }.lowercase(Locale.ENGLISH)

    return sequenceOf("media_play_location" to playLocation)
}

/**
 * Yields orientation followed by the play location pair, or an empty sequence when the context is
 * null; sendMediaInteraction calls it last, so these keys win over any earlier pair with the same
 * key.
 */
private fun buildOrientationAttributes(mediaPlayerContext: MediaPlayerContext?): Sequence<Pair<String, String>> {
    if (mediaPlayerContext == null) return emptySequence()

    return sequenceOf("orientation" to mediaPlayerContext.orientation) +
            buildPlayLocationAttributes(mediaPlayerContext)
}

/**
 * Opens the player signpost. A Chromecast player records under ChromecastMediaPlayerFlow with
 * trail "start:ChromecastMediaPlayerFlow", and any other player records under MediaPlayerFlow.
 * Media item attributes are put after the application attributes and replace any with the same
 * keys. The instantiation timestamp and the trail are written last.
 */
private fun startPlayerFlow(
    applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>,
    event: PlayerCreatedEvent,
    contextChain: TelxContextChain,
    receiver: QueuedMParticleApi
) {
    val pathName =
        when {
            event.isChromecast -> TypeMappings.CHROMECAST_PLAYER
            else ->  TypeMappings.PLAYER
        }

    receiver.recordEvent(
        event.signpostId,
        pathName,
        ConcurrentHashMap<String, Any>().apply {
            putAll(applicationAttributesBuilder(contextChain))
            putAll(buildMediaItemAttributes(event))
            this[SessionProps.PLAYER_DATE_INSTANTIATED] = getCurrentTimestamp()
            this[SessionProps.TRAIL] = "${EventPrefixes.START}:${pathName}"
        }
    )
}

/* Yields the attribute under the given key only when it has a value. */

private fun optionalAttribute(eventAttribute: Any?, attributeKey: String): Sequence<Pair<String, Any>> =
    when (eventAttribute) {
        // A null value yields no pair, so the key is left out of the map rather than mapped to
        // null. That lets startPlayerFlow putAll the result into a ConcurrentHashMap without a
        // null value.
        null -> emptySequence()
        else -> sequenceOf(attributeKey to eventAttribute)
    }

/**
 * Nine pairs are always present. The eight optional fields, from playbackUrl through keySystem,
 * add a pair only when they are non-null. All keys are distinct, so toMap drops nothing.
 */
private fun buildMediaItemAttributes(event: PlayerCreatedEvent): Map<String, Any> =
    (
        sequenceOf(
            SessionProps.MEDIA_ITEM_ID to event.id,
            SessionProps.MEDIA_ITEM_TITLE to event.title,
            SessionProps.MEDIA_ITEM_AUTHENTICATION_TYPES to event.authenticationTypes.joinWithComma(),
            SessionProps.MEDIA_ITEM_SOURCE_TYPE to event.sourceType,
            SessionProps.MEDIA_ITEM_SOURCE_URL to event.sourceUrl,
            SessionProps.MEDIA_ITEM_REFERENCES to event.references.joinWithComma(),
            SessionProps.MEDIA_ITEM_STREAM_TYPE to event.streamType,
            SessionProps.MEDIA_ITEM_DURATION to event.duration,
            SessionProps.AUTHENTICATION_TYPE to event.authenticationType
        ) +
            optionalAttribute(event.playbackUrl, SessionProps.PLAYBACK_URL) +
            optionalAttribute(event.contentType, SessionProps.CONTENT_TYPE) +
            optionalAttribute(event.authenticatedProvider, SessionProps.AUTHENTICATED_PROVIDER) +
            optionalAttribute(event.authenticatedIdentity, SessionProps.AUTHENTICATED_IDENTITY) +
            optionalAttribute(event.token, SessionProps.TOKEN) +
            optionalAttribute(event.tokenType, SessionProps.TOKEN_TYPE) +
            optionalAttribute(event.resource, SessionProps.RESOURCE) +
            optionalAttribute(event.keySystem, SessionProps.KEY_SYSTEM)
    ).toMap()

/**
 * A ProgressEvent opens the PlaybackAccessFlow signpost. sendAuthentication completes the signpost
 * whose id an AuthorizationEvent carries.
 */
fun authorizationFlowBinding(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>) =
    TelxAdapter(
        ProgressEvent::class.java,
        QueuedMParticleApi::class.java,
        { event, contextChain, receiver ->
            startAuthorizationFlow(applicationAttributesBuilder, event, contextChain, receiver)
        }
    )

/**
 * Copies the media item fields from the ProgressEvent under the same mediaItem_* keys that the
 * player flows use. Application attributes go in first, so these fields replace any application
 * attribute with the same key.
 */
private fun startAuthorizationFlow(
    applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>,
    event: ProgressEvent,
    contextChain: TelxContextChain,
    receiver: QueuedMParticleApi
) {
    receiver.recordEvent(
        event.signpostId,
        TypeMappings.AUTHORIZATION,
        ConcurrentHashMap<String, Any>().apply {
            this.putAll(applicationAttributesBuilder(contextChain))
            this[SessionProps.MEDIA_ITEM_ID] = event.id
            this[SessionProps.MEDIA_ITEM_TITLE] = event.title
            this[SessionProps.MEDIA_ITEM_AUTHENTICATION_TYPES] = event.authenticationTypes.joinWithComma()
            this[SessionProps.MEDIA_ITEM_SOURCE_TYPE] = event.sourceType
            this[SessionProps.MEDIA_ITEM_SOURCE_URL] = event.sourceUrl
            this[SessionProps.MEDIA_ITEM_REFERENCES] = event.references.joinWithComma()
            this[SessionProps.MEDIA_ITEM_STREAM_TYPE] = event.streamType
            this[SessionProps.MEDIA_ITEM_DURATION] = event.duration
            this[SessionProps.TRAIL] =  "${EventPrefixes.START}:AuthorizationFlow"
        }
    )
}

fun playerSessionBinding(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>) =
    TelxAdapter(
        PlayerCreatePlayerSessionEvent::class.java,
        QueuedMParticleApi::class.java,
        { event, contextChain, receiver ->
            startPlayerSessionFlow(applicationAttributesBuilder, event, contextChain, receiver)
        }
    )

/**
 * Records a PlaybackSessionFlow signpost. The authentication type is always set. Provider,
 * identity, token, token type and resource are added only when non-null, because ConcurrentHashMap
 * cannot hold a null value.
 */
private fun startPlayerSessionFlow(
    applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>,
    event: PlayerCreatePlayerSessionEvent,
    contextChain: TelxContextChain,
    receiver: QueuedMParticleApi
) {
    receiver.recordEvent(
        event.signpostId,
        TypeMappings.PLAYBACK_SESSION,
        ConcurrentHashMap<String, Any>().apply {
            this.putAll(applicationAttributesBuilder(contextChain))
            this[SessionProps.MEDIA_ITEM_ID] = event.id
            this[SessionProps.MEDIA_ITEM_TITLE] = event.title
            this[SessionProps.MEDIA_ITEM_AUTHENTICATION_TYPES] = event.authenticationTypes.joinWithComma()
            this[SessionProps.MEDIA_ITEM_SOURCE_TYPE] = event.sourceType
            this[SessionProps.MEDIA_ITEM_SOURCE_URL] = event.sourceUrl
            this[SessionProps.MEDIA_ITEM_REFERENCES] = event.references.joinWithComma()
            this[SessionProps.MEDIA_ITEM_STREAM_TYPE] = event.streamType
            this[SessionProps.MEDIA_ITEM_DURATION] = event.duration
            this[SessionProps.AUTHENTICATION_TYPE] = event.authenticationType
            putIfNotNull(SessionProps.AUTHENTICATED_PROVIDER, event.authenticatedProvider)
            putIfNotNull(SessionProps.AUTHENTICATED_IDENTITY, event.authenticatedIdentity)
            putIfNotNull(SessionProps.TOKEN, event.token)
            putIfNotNull(SessionProps.TOKEN_TYPE, event.tokenType)
            putIfNotNull(SessionProps.RESOURCE, event.resource)
            this[SessionProps.TRAIL] =  "${EventPrefixes.START}:PlayerSessionFlow"
        }
    )
}

fun authenticationBinding() =
    TelxAdapter(AuthorizationEvent::class.java, QueuedMParticleApi::class.java, ::sendAuthentication)

/**
 * Adds the authentication details to the signpost, then sets "CAZ" and FINISH, then completes it
 * as Success. Null optional fields are left out, not blanked.
 */
private fun sendAuthentication(event: AuthorizationEvent, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.addSignpostAttributes(
        event.signpostId,
        ConcurrentHashMap<String, Any>().apply {
            this[SessionProps.AUTHENTICATION_TYPE] = event.authenticationType
            this.putIfNotNull(SessionProps.AUTHENTICATED_PROVIDER, event.authenticatedProvider)
            this.putIfNotNull(SessionProps.AUTHENTICATED_IDENTITY, event.authenticatedIdentity)
            this.putIfNotNull(SessionProps.TOKEN, event.token)
            this.putIfNotNull(SessionProps.TOKEN_TYPE, event.tokenType)
            this.putIfNotNull(SessionProps.RESOURCE, event.resource)
        }
    )
    receiver.markSignpost(event.signpostId, "CAZ")
    receiver.markSignpost(event.signpostId, EventPrefixes.FINISH)
    receiver.completeSignpost(event.signpostId, Signpost.SignpostResult.Success)
}

fun sessionPlaybackBinding() =
    TelxAdapter(
        PlayerSessionCreatedEvent::class.java,
        QueuedMParticleApi::class.java,
        ::sendSessionPlayback
    )

/**
 * playbackUrl and contentType are always written, and keySystem only when non-null. The markers
 * "MPS" and FINISH are then set and the signpost is completed as Success.
 */
private fun sendSessionPlayback(
    event: PlayerSessionCreatedEvent,
    chain: TelxContextChain,
    receiver: QueuedMParticleApi
) {
    receiver.addSignpostAttributes(
        event.signpostId,
        ConcurrentHashMap<String, Any>().apply {
            this[SessionProps.PLAYBACK_URL] = event.playbackUrl
            putIfNotNull(SessionProps.KEY_SYSTEM, event.keySystem)
            this[SessionProps.CONTENT_TYPE] = event.contentType
        }
    )
    receiver.markSignpost(event.signpostId, "MPS")
    receiver.markSignpost(event.signpostId, EventPrefixes.FINISH)
    receiver.completeSignpost(event.signpostId, Signpost.SignpostResult.Success)
}

fun errorEventBinding() =
    TelxAdapter(
        PlayerCreationErrorEvent::class.java,
        QueuedMParticleApi::class.java,
        ::sendErrorEvent)

/**
 * Marks the signpost with the error code inlined; an errorCode of 42 gives
 * "error,signpostError=42". It then stamps the finish time and stores the code, adds the message
 * and the throwable only when present, and completes the signpost as Failed with the same code.
 */
private fun sendErrorEvent(event: PlayerCreationErrorEvent, chain: TelxContextChain, receiver: QueuedMParticleApi) {

    receiver.markSignpost(event.signpostId, "error,signpostError=${event.errorCode}")
    receiver.addSignpostAttribute(event.signpostId, SessionProps.PLAYER_DATE_FINISHED, getCurrentTimestamp())
    receiver.addSignpostAttribute(event.signpostId, "error", event.errorCode)
    event.message?.let { message -> receiver.addSignpostAttribute(event.signpostId, "error_message", message) }
    event.throwable?.let { throwable -> receiver.addSignpostAttribute(event.signpostId, "error_source", throwable) }

    receiver.completeSignpost(event.signpostId, Signpost.SignpostResult.Failed(event.errorCode))
}

fun playerLoadedBinding() =
    TelxAdapter(
        MediaEvent.PlayerLoaded::class.java, QueuedMParticleApi::class.java,
        ::sendPlayerLoaded
    )

/**
 * Sets three markers in a fixed order and stores the loaded and started timestamps. These come
 * from two separate getCurrentTimestamp calls, so the two values can differ. The signpost stays
 * open.
 */
private fun sendPlayerLoaded(event: MediaEvent.PlayerLoaded,  contextChain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.markSignpost(event.signpostId, "MP_I")
    receiver.markSignpost(event.signpostId, "MP_L")
    receiver.markSignpost(event.signpostId, "MP_S")

    val attributes = mapOf(
        SessionProps.PLAYER_DATE_LOADED to getCurrentTimestamp(),
        SessionProps.PLAYER_DATE_STARTED to getCurrentTimestamp()
    )
    receiver.addSignpostAttributes(event.signpostId, attributes)
}

fun playbackStartBinding() =
    TelxAdapter(MediaEvent.PlaybackStart::class.java, QueuedMParticleApi::class.java, ::sendPlaybackStart)

/**
 * Only sets a marker; nothing is completed here.
 */
private fun sendPlaybackStart(event: MediaEvent.PlaybackStart, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.markSignpost(event.signpostId, "MP_S_E")
}

fun sessionStartBinding() =
    TelxAdapter(
        MediaEvent.SessionStart::class.java,
        QueuedMParticleApi::class.java,
        ::sendSessionStart)

/**
 * Only sets a marker; the signpost stays open.
 */
private fun sendSessionStart(event: MediaEvent.SessionStart, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.markSignpost(event.signpostId, "MP_S_S")
}

fun sessionEndBinding() =
    TelxAdapter(
        MediaEvent.SessionEnd::class.java,
        QueuedMParticleApi::class.java,
        ::sendSessionEnd)

/**
 * Sets "MP_SE", the same marker sendSessionEndWarning uses, so the signpost alone cannot tell an
 * end from an end warning. Neither handler completes the signpost.
 */
private fun sendSessionEnd(event: MediaEvent.SessionEnd, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.markSignpost(event.signpostId, "MP_SE")
}

fun sessionEndWarningBinding() =
    TelxAdapter(
        MediaEvent.SessionEndWarning::class.java,
        QueuedMParticleApi::class.java,
        ::sendSessionEndWarning)

private fun sendSessionEndWarning(event: MediaEvent.SessionEndWarning, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.markSignpost(event.signpostId, "MP_SE")
}

fun mediaPlayerWarningBinding(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>) =
    TelxAdapter(MediaEvent.MediaPlayerWarning::class.java, QueuedMParticleApi::class.java,
    { event, chain, receiver ->
        sendMediaPlayerWarning(applicationAttributesBuilder, event, chain, receiver)
    })

/**
 * Does two things: it logs a separate MediaPlayerWarning event, and it sets "MP_W_S" on the
 * signpost. The map holds only Strings. putIfNotNull drops null fields, so absent values have no
 * key. The warning source is the cause's toString, or is left out when there is no cause.
 */
private fun sendMediaPlayerWarning(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>,
                           event: MediaEvent.MediaPlayerWarning, chain: TelxContextChain, receiver: QueuedMParticleApi) {

    receiver.logEvent("MediaPlayerWarning", MParticleApi.EventCategory.OTHER,
        mutableMapOf<String, String>().apply {
            putAll(applicationAttributesBuilder(chain))
            putIfNotNull(SessionProps.MEDIA_ITEM_ID, event.id)
            putIfNotNull(SessionProps.MEDIA_ITEM_TITLE, event.title)
            putIfNotNull(SessionProps.MEDIA_ITEM_STREAM_TYPE, event.streamType)
            putIfNotNull(SessionProps.CONTENT_TYPE, event.contentType)
            putIfNotNull(SessionProps.WARNING_DATE, getCurrentTimestamp())
            putIfNotNull(SessionProps.WARNING_AD_TAG, event.adTag)
            putIfNotNull(SessionProps.WARNING_MESSAGE,event.error.message)
            putIfNotNull(SessionProps.WARNING_SOURCE, event.error.cause?.toString())
        })

    receiver.markSignpost(event.signpostId, "MP_W_S")
}

fun playbackErrorBinding() =
    TelxAdapter(MediaEvent.PlaybackError::class.java, QueuedMParticleApi::class.java, ::sendPlaybackError)

/**
 * Only a fatal error ends the signpost. A non-fatal one sets "MP_W_S", the marker that media
 * player warnings also use. Both kinds record the finish time and the error attributes. For
 * example, a fatal error "E1" sets the marker "error,signpostError=E1", stores the attributes, and
 * completes the signpost as Failed("E1").
 */
private fun sendPlaybackError(event: MediaEvent.PlaybackError, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    if (event.isFatal) {
        // This marks that the signpost session has now ended and is in an error state.
        receiver.markSignpost(event.signpostId,
            "error,signpostError=${event.error}")
    } else {
        // This is just saying that there was an error somewhere but the signpost session is still
        // ongoing and will continue.
        receiver.markSignpost(event.signpostId,
            "MP_W_S")
    }

    receiver.addSignpostAttribute(event.signpostId, SessionProps.PLAYER_DATE_FINISHED, getCurrentTimestamp())
    receiver.addSignpostAttribute(event.signpostId, "error", event.error)
    // The message and the cause are each added only when the throwable has them.
    event.throwable.message?.let { receiver.addSignpostAttribute(event.signpostId, "error_message", it) }
    event.throwable.cause?.let { receiver.addSignpostAttribute(event.signpostId, "error_source", it) }

    if (event.isFatal) {
        receiver.completeSignpost(event.signpostId, Signpost.SignpostResult.Failed(event.error))
    }
}

fun playbackFinishedBinding() =
    TelxAdapter(MediaEvent.PlaybackFinished::class.java, QueuedMParticleApi::class.java, ::sendPlaybackFinished)

/**
 * Sets "MP_D", stamps the finish time and completes the signpost as Cancelled("finish").
 * sendMediaCompleted stamps the same time but completes as Success.
 */
private fun sendPlaybackFinished(event: MediaEvent.PlaybackFinished, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.markSignpost(event.signpostId, "MP_D")
    receiver.addSignpostAttribute(event.signpostId, SessionProps.PLAYER_DATE_FINISHED, getCurrentTimestamp())
    receiver.completeSignpost(event.signpostId, Signpost.SignpostResult.Cancelled("finish"))
}

fun contentPlayBinding() =
    TelxAdapter(MediaEvent.ContentPlay::class.java, QueuedMParticleApi::class.java, ::sendContentPlay)

private fun sendContentPlay(event: MediaEvent.ContentPlay, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.markSignpost(event.signpostId, "MP_C_PL")
}

fun contentAdvanceBinding() =
    TelxAdapter(MediaEvent.ContentAdvance::class.java, QueuedMParticleApi::class.java, ::sendContentAdvance)

private fun sendContentAdvance(event: MediaEvent.ContentAdvance, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.markSignpost(event.signpostId, "MP_C_PA")
}

fun mediaCompletedBinding() =
    TelxAdapter(MediaEvent.MediaCompleted::class.java, QueuedMParticleApi::class.java, ::sendMediaCompleted)

/**
 * Sets "MP_C_C", stamps the finish time and completes the signpost as Success.
 */
private fun sendMediaCompleted(event: MediaEvent.MediaCompleted, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.markSignpost(event.signpostId, "MP_C_C")
    receiver.addSignpostAttribute(event.signpostId, SessionProps.PLAYER_DATE_FINISHED, getCurrentTimestamp())
    receiver.completeSignpost(event.signpostId, Signpost.SignpostResult.Success)
}

fun closedCaptionsOffBinding() =
    TelxAdapter(MediaEvent.ClosedCaptionsOff::class.java, QueuedMParticleApi::class.java, ::sendClosedCaptionsOff)

private fun sendClosedCaptionsOff(event: MediaEvent.ClosedCaptionsOff, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.markSignpost(event.signpostId, "MP_CC_OFF")
}

fun closedCaptionsOnBinding() =
    TelxAdapter(MediaEvent.ClosedCaptionsOn::class.java, QueuedMParticleApi::class.java, ::sendClosedCaptionsOn)

private fun sendClosedCaptionsOn(event: MediaEvent.ClosedCaptionsOn, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.markSignpost(event.signpostId, "MP_CC_ON")
}

fun volumeMutedBinding() =
    TelxAdapter(MediaEvent.VolumeMuted::class.java, QueuedMParticleApi::class.java, ::sendVolumeMuted)

private fun sendVolumeMuted(event: MediaEvent.VolumeMuted, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.markSignpost(event.signpostId, "MP_V_M")
}

fun volumeUnmutedBinding() =
    TelxAdapter(MediaEvent.VolumeUnmuted::class.java, QueuedMParticleApi::class.java, ::sendVolumeUnmuted)

private fun sendVolumeUnmuted(event: MediaEvent.VolumeUnmuted, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.markSignpost(event.signpostId, "MP_V_U")
}

fun progressBinding() =
    TelxAdapter(MediaEvent.Progress::class.java, QueuedMParticleApi::class.java, ::sendProgress)

/**
 * Every progress event writes under the same player_progress key. The signpost gets no marker and
 * is not completed.
 */
private fun sendProgress(event: MediaEvent.Progress, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.addSignpostAttribute(event.signpostId, SessionProps.PLAYER_PROGRESS, event.progress)
}

fun customEventBinding() =
    TelxAdapter(MediaEvent.CustomEvent::class.java, QueuedMParticleApi::class.java, ::sendCustomEvent)

/**
 * The event's own id is used directly as the marker string.
 */
private fun sendCustomEvent(event: MediaEvent.CustomEvent, chain: TelxContextChain, receiver: QueuedMParticleApi) {
    receiver.markSignpost(event.signpostId, event.id)
}

fun mediaInteractionBinding(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>) =
    TelxAdapter(PlayerInteractionEvent::class.java, QueuedMParticleApi::class.java,
        { event, chain, receiver ->
            sendInteractionEvent(applicationAttributesBuilder, event, chain, receiver)
        })

private fun sendInteractionEvent(
    applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>,
    event: PlayerInteractionEvent,
    chain: TelxContextChain,
    receiver: QueuedMParticleApi
) {
    // The enum name is lowercased without regard to locale and underscores become spaces, so a
    // type named CLOSED_CAPTIONS becomes "closed captions".
    val interactionName = event.type.name.lowercase().replace("_", " ")
    sendMediaInteraction(interactionName, receiver, chain, applicationAttributesBuilder)
}

fun simpleInteractionBinding(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>) =
    TelxAdapter(SimpleInteractionEvent::class.java, QueuedMParticleApi::class.java,
        { event, chain, receiver ->
            sendSimpleInteraction(applicationAttributesBuilder, event, chain, receiver)
        })

private fun sendSimpleInteraction(
    applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>,
    event: SimpleInteractionEvent,
    chain: TelxContextChain,
    receiver: QueuedMParticleApi) {
    // The same transformation applied to a plain string type; for example "Share_Button" becomes
    // "share button".
    val interactionName = event.type.lowercase().replace("_", " ")
    sendMediaInteraction(interactionName, receiver, chain, applicationAttributesBuilder)
}

fun navigationBinding(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>) =
    TelxAdapter(
        PlayerEvent.PictureInPictureChangedEvent::class.java, QueuedMParticleApi::class.java,
        { event, chain, receiver ->
            sendNavigation(applicationAttributesBuilder, event, chain, receiver)
        })

private fun sendNavigation(
    applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>,
    event: PlayerEvent.PictureInPictureChangedEvent,
    chain: TelxContextChain,
    receiver: QueuedMParticleApi) {
    // The picture-in-picture origin's value is sent as the event detail of a media interaction.
    sendMediaInteraction(event.pipOrigin.value, receiver, chain, applicationAttributesBuilder)
}

/**
 * Returns nothing when the chain has no FeatureContext, so all four content keys are left out. The
 * "video" and "audio" checks compare the page name before it is lowercased, so "Video" does not
 * match. For example, pageName "video" with a NamedLabel named "Clip Page" gives page_name "clip
 * page", and pageName "Home" gives "home".
 */
private fun buildContentAttributes(featureContext: FeatureContext?, pageNameProvider: ContextProvider?): Sequence<Pair<String, String>> {
    if (featureContext == null) {
        return emptySequence()
    }

    val context = pageNameProvider?.context
    // Video and audio pages take their name from the page name provider's label.
    val pageName =
        if (context is Label.NamedLabel
            && (featureContext.pageName == "video" || featureContext.pageName == "audio")
        ) {
            context.name.lowercase()
        } else {
            featureContext.pageName.lowercase()
        }

    return sequenceOf(
        MPropNames.CONTENT_ID to featureContext.contentId,
        MPropNames.CONTENT_NAME to featureContext.contentName,
        MPropNames.CONTENT_TYPE to featureContext.contentType,
        MPropNames.PAGE_NAME to pageName
    )
}

/**
 * Builds one map in which later pairs replace earlier ones on toMap. The precedence runs from the
 * "na" defaults, to application attributes, to event_detail, to content attributes, to orientation
 * and play location. For example, a builder that yields app_name "news" replaces "na". The content
 * attributes use the last FeatureContext in the chain and the first ContextProvider. The
 * orientation and play location use the first MediaPlayerContext.
 */
private fun sendMediaInteraction(
    name: String,
    receiver: QueuedMParticleApi,
    chain: TelxContextChain,
    applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>
) {
    val interactionRaw =
        defaultAppAttributes() +
                applicationAttributesBuilder(chain) +
                sequenceOf(MPropNames.EVENT_DETAIL to name)

    val interaction =
        interactionRaw +
            buildContentAttributes(
                chain.asSequence().filterIsInstance<FeatureContext>().lastOrNull(),
                chain.asSequence().filterIsInstance<ContextProvider>().firstOrNull()
            )

    receiver.logEvent(
        TypeMappings.MEDIA_INTERACTION,
        MParticleApi.EventCategory.OTHER,
        (
            interaction +
                    buildOrientationAttributes(
                        chain.asSequence().filterIsInstance<MediaPlayerContext>().firstOrNull()
                    )
        ).toMap()
    )
}

/**
 * These are the default values for Application Attributes.
 */
private fun defaultAppAttributes() =
    sequenceOf(
        MPropNames.APP_NAME to "na",
        MPropNames.APP_VERSION to "na",
        MPropNames.APP_BUILD to "na",
        MPropNames.SITE to "na",
        MPropNames.LANGUAGE to "na"
    )

/**
 * Skipping nulls keeps absent values absent. It is used both on ConcurrentHashMap, which would
 * throw on a null value, and on a plain mutable map.
 */
private fun <K, V> MutableMap<K, V>.putIfNotNull(key: K, value: V?) {
    if (value != null) {
        this[key] = value
    }
}

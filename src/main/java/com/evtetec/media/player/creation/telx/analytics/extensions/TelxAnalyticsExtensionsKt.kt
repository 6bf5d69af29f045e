/*
 * Maps media items, authorization payloads, playback sessions and errors into telemetry event
 * objects, each stamped with the caller's signpostId. Builders that accept nullable inputs put an
 * empty string for missing text, an empty list for missing authentication types and 0 for a
 * missing duration. Builders that accept non-null inputs read the fields directly. Authorization
 * details come from the payload's userInfo map by key and are kept only when the value is a
 * String. toAuthenticatorName turns the authentication type into a short label. The functions keep
 * no state, so the tracker passes in the values it has stored.
 */
package com.evtetec.media.player.creation.telx.analytics.extensions

import com.evtetec.dtci.cuento.telx.media.events.AuthorizationEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerCreatePlayerSessionEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerCreatedEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerCreationErrorEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerMediaDataFetchedEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerSessionCreatedEvent
import com.evtetec.dtci.cuento.telx.media.events.ProgressEvent
import com.evtetec.media.authentication.authenticator.AuthenticationType
import com.evtetec.media.authentication.authenticator.DefaultAuthenticationType
import com.evtetec.media.authentication.authenticator.SingletonAuthenticationTypeD as DirectAuthenticationType
import com.evtetec.media.authentication.authenticator.SingletonAuthenticationTypeE as IspAuthenticationType
import com.evtetec.media.authentication.authenticator.SingletonAuthenticationTypeF as MvpdAuthenticationType
import com.evtetec.media.authentication.authenticator.SingletonAuthenticationTypeH as OpenAuthenticationType
import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.playbacksession.model.PlaybackSession

/**
 * With a null mediaItem, every media text field is empty, duration is 0 and authenticationTypes is
 * an empty list. With a null payload, authenticationType is empty and the other authorization
 * fields are null. For resource, userInfo's "resource" entry is preferred, and mediaItem.mrss is
 * used only when that entry is missing or null. The String cast applies to whichever value wins.
 * For example, a "resource" value of 5 gives a null resource even when mrss is set.
 */
internal fun buildPlaybackStartEvent(
    mediaItem: MediaItem?,
    authorizationPayload: AuthorizationPayload?,
    signpostId: String,
): PlayerCreatePlayerSessionEvent =
    PlayerCreatePlayerSessionEvent(
        signpostId = signpostId,
        id = mediaItem?.id ?: "",
        title = mediaItem?.title ?: "",
        authenticationTypes = mediaItem?.authenticationTypes?.map(Any::toString).orEmpty(),
        sourceType = mediaItem?.source?.type?.toString().orEmpty(),
        sourceUrl = mediaItem?.source?.url?.toString().orEmpty(),
        streamType = mediaItem?.streamType?.toString().orEmpty(),
        duration = mediaItem?.duration ?: 0,
        authenticationType = authorizationPayload?.authenticationType.toAuthenticatorName(),
        authenticatedProvider = authorizationPayload?.authenticatedProvider?.toString(),
        authenticatedIdentity = authorizationPayload?.authenticatedIdentity,
        token = authorizationPayload?.userInfo?.get("token") as? String,
        tokenType = authorizationPayload?.userInfo?.get("tokenType") as? String,
        resource =
            (authorizationPayload?.userInfo?.get("resource")
                ?: mediaItem?.mrss) as? String,
    )

/**
 * Media and authorization fields follow the same rules as buildPlaybackStartEvent. isChromecast is
 * sent as isChromecast. The URL, content type and DRM fields stay null when no session is stored.
 */
internal fun buildPlaybackStopEvent(
    mediaItem: MediaItem?,
    authorizationPayload: AuthorizationPayload?,
    playbackSession: PlaybackSession?,
    isChromecast: Boolean,
    signpostId: String,
): PlayerCreatedEvent =
    PlayerCreatedEvent(
        signpostId = signpostId,
        id = mediaItem?.id ?: "",
        title = mediaItem?.title ?: "",
        authenticationTypes = mediaItem?.authenticationTypes?.map(Any::toString).orEmpty(),
        sourceType = mediaItem?.source?.type?.toString().orEmpty(),
        sourceUrl = mediaItem?.source?.url?.toString().orEmpty(),
        streamType = mediaItem?.streamType?.toString().orEmpty(),
        duration = mediaItem?.duration ?: 0,
        authenticationType = authorizationPayload?.authenticationType.toAuthenticatorName(),
        isChromecast = isChromecast,
        authenticatedProvider = authorizationPayload?.authenticatedProvider?.toString(),
        authenticatedIdentity = authorizationPayload?.authenticatedIdentity,
        token = authorizationPayload?.userInfo?.get("token") as? String,
        tokenType = authorizationPayload?.userInfo?.get("tokenType") as? String,
        resource =
            (authorizationPayload?.userInfo?.get("resource")
                ?: mediaItem?.mrss) as? String,
        playbackUrl = playbackSession?.playbackUrl?.toString(),
        contentType = playbackSession?.playbackConfig?.contentType?.name,
        keySystem = playbackSession?.playbackConfig?.keySystem?.name,
    )

/**
 * Carries only the media fields, with the same empty-string, empty-list and zero defaults. No
 * authorization or session data is included.
 */
internal fun buildProgressEvent(
    mediaItem: MediaItem?,
    signpostId: String,
): ProgressEvent =
    ProgressEvent(
        signpostId = signpostId,
        id = mediaItem?.id ?: "",
        title = mediaItem?.title ?: "",
        authenticationTypes = mediaItem?.authenticationTypes?.map(Any::toString).orEmpty(),
        sourceType = mediaItem?.source?.type?.toString().orEmpty(),
        sourceUrl = mediaItem?.source?.url?.toString().orEmpty(),
        streamType = mediaItem?.streamType?.toString().orEmpty(),
        duration = mediaItem?.duration ?: 0,
    )

/**
 * The message comes from the error's reason title. The throwable is the underlying cause when
 * there is one, and otherwise the exception itself, so the field is never null.
 */
internal fun buildErrorEvent(
    error: MediaException,
    signpostId: String,
): PlayerCreationErrorEvent =
    PlayerCreationErrorEvent(
        signpostId = signpostId,
        message = error.reason.title,
        errorCode = error.errorCode,
        throwable = error.cause ?: error,
    )

/**
 * The item is non-null here, so every field is read directly without defaults. Each authentication
 * type is converted with toString.
 */
internal fun buildMediaLoadEvent(
    mediaItem: MediaItem,
    signpostId: String,
): PlayerMediaDataFetchedEvent =
    PlayerMediaDataFetchedEvent(
        signpostId = signpostId,
        id = mediaItem.id,
        title = mediaItem.title,
        authenticationTypes = mediaItem.authenticationTypes.map { provider -> provider.toString() },
        sourceType = mediaItem.source.type.toString(),
        sourceUrl = mediaItem.source.url.toString(),
        streamType = mediaItem.streamType.toString(),
        duration = mediaItem.duration,
    )

/**
 * Unlike the start and stop builders, resource comes only from userInfo, with no fallback to mrss.
 * A null userInfo leaves token, tokenType and resource null.
 */
internal fun buildAuthorizationEvent(
    payload: AuthorizationPayload,
    signpostId: String,
): AuthorizationEvent =
    AuthorizationEvent(
        signpostId = signpostId,
        authenticationType = payload.authenticationType.toAuthenticatorName(),
        authenticatedProvider = payload.authenticatedProvider?.toString(),
        authenticatedIdentity = payload.authenticatedIdentity,
        token = payload.userInfo?.get("token") as? String,
        tokenType = payload.userInfo?.get("tokenType") as? String,
        resource = payload.userInfo?.get("resource") as? String,
    )

/**
 * The URL and content type are read directly. A missing key system becomes an empty string rather
 * than null.
 */
internal fun buildPlaybackSessionEvent(
    playbackSession: PlaybackSession,
    signpostId: String,
): PlayerSessionCreatedEvent =
    PlayerSessionCreatedEvent(
        signpostId = signpostId,
        playbackUrl = playbackSession.playbackUrl.toString(),
        contentType = playbackSession.playbackConfig.contentType.name,
        keySystem = playbackSession.playbackConfig.keySystem?.name.orEmpty(),
    )

/**
 * Matches the receiver against the singleton authentication types by equality. A null receiver or
 * any unlisted type yields an empty string. For example, DefaultAuthenticationType gives "none"
 * and null gives "".
 */
private fun AuthenticationType?.toAuthenticatorName(): String =
    when (this) {
        DirectAuthenticationType -> "direct"
        IspAuthenticationType -> "isp"
        MvpdAuthenticationType -> "mvpd"
        DefaultAuthenticationType -> "none"
        OpenAuthenticationType -> "open"
        else -> ""
    }

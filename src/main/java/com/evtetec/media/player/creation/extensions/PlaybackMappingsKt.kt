/*
 * Converts data-source and authorizer models into playback-session models. A media item becomes
 * MediaData, a source type becomes a session source type, and an authorization payload becomes a
 * Token.
 */
package com.evtetec.media.player.creation.extensions

import com.evtetec.media.playbacksession.SessionSourceType
import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.datasource.model.SourceType
import com.evtetec.media.datasource.model.StreamType
import com.evtetec.media.playbacksession.model.MediaData
import com.evtetec.media.playbacksession.model.Token

fun MediaItem.toPlaybackSessionModel(): MediaData = MediaData(
    sourceUrl = source.url,
    id = id,
    streamType = when (streamType == StreamType.LIVE) {
        true -> com.evtetec.media.playbacksession.model.StreamType.LIVE
        false -> com.evtetec.media.playbacksession.model.StreamType.VOD
    },
    network = network?.id,
    affiliate = network?.affiliate,
    // the location is read but not passed on
    location = location.let { null },
)

fun SourceType.toSessionState(): SessionSourceType {
    return when (this) {
        is SourceType.Custom -> SessionSourceType.Custom(name)
        SourceType.Shield -> SessionSourceType.Shield
        SourceType.Entitlement -> SessionSourceType.Entitlement
        SourceType.Dss -> SessionSourceType.Dss
        SourceType.None -> SessionSourceType.None
        SourceType.Preplay -> SessionSourceType.Preplay
        SourceType.ImaSession -> SessionSourceType.ImaSession
        // Unknown has no session counterpart and is folded into None, so the two cannot be told
        // apart downstream.
        SourceType.Unknown -> SessionSourceType.None
    }
}

fun AuthorizationPayload.toPlaybackToken(): Token = Token(
    serializedToken = userInfo?.get("token") as? String,
    type = userInfo?.get("tokenType") as? String,
    resource = userInfo?.get("resource") as? String,
    // the authenticated provider is read but not passed on
    mvpd = authenticatedProvider.let { null },
    requestor = userInfo?.get("requestor") as? String,
)

package com.evtetec.media.player.creation.extensions

import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.datasource.model.MediaItem2
import com.evtetec.media.datasource.model.SourceType
import com.evtetec.media.datasource.model.StreamType
import com.evtetec.media.playbacksession.SessionState
import com.evtetec.media.playbacksession.model.MediaData
import com.evtetec.media.playbacksession.model.Token2

fun MediaItem2.toPlaybackSessionModel(): MediaData = MediaData(
    url = source.url,
    id = id,
    streamType = when (streamType == StreamType.LIVE) {
        true -> com.evtetec.media.playbacksession.model.StreamType.LIVE
        false -> com.evtetec.media.playbacksession.model.StreamType.VOD
    },
    networkId = network?.id,
    affiliate = network?.affiliate,
    // the location is read but not passed on
    location = location.let { null },
)

/**
 * Custom carries its playerTime across. Legacy has no state of its own and maps to Default.
 */
fun SourceType.toSessionState(): SessionState {
    return when (this) {
        is SourceType.Custom -> SessionState.Custom(playerTime)
        SourceType.Basic -> SessionState.Basic
        SourceType.Enhanced -> SessionState.Enhanced
        SourceType.Premium -> SessionState.Premium
        SourceType.Default -> SessionState.Default
        SourceType.Limited -> SessionState.Limited
        SourceType.Restricted -> SessionState.Restricted
        SourceType.Legacy -> SessionState.Default
    }
}

/**
 * Each field is null when userInfo is null, the key is missing, or the value is not a String.
 */
fun AuthorizationPayload.toPlaybackToken(): Token2 = Token2(
    token = userInfo?.get("token") as? String,
    vaType = userInfo?.get("tokenType") as? String,
    authZResponse = userInfo?.get("resource") as? String,
    // the authenticated provider is read but not passed on
    authProvider = authenticatedProvider.let { null },
    authenticator = userInfo?.get("requestor") as? String,
)

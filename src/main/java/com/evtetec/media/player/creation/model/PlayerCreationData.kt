/*
 * Groups the media item, authorization payload, advertising info and playback session into one
 * value used when creating a player.
 */
package com.evtetec.media.player.creation.model

import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import com.evtetec.media.playbacksession.model.PlaybackSession

/**
 * Internal, so only code in the same module can build it; all four fields are required.
 */
internal data class PlayerCreationData(
    val mediaItem: MediaItem,
    val authorizationPayload: AuthorizationPayload,
    val advertisingInfo: AdvertisingInfo,
    val playbackSession: PlaybackSession
)

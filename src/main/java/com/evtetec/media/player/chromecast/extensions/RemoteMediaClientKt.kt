package com.evtetec.media.player.chromecast.extensions

import android.annotation.SuppressLint
import com.evtetec.media.player.chromecast.MediaTrackWithActiveStatus
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.PendingResult

/**
 * Returns the list of tracks that match the given track type for a [RemoteMediaClient]
 * as [MediaTrackWithActiveStatus] objects that include the track's current active status
 */
@SuppressLint("VisibleForTests")
fun RemoteMediaClient.getMediaTracksOfType(typeMediaTrack: Int): List<MediaTrackWithActiveStatus> =
    mediaInfo?.mediaTracks
        ?.asSequence()
        ?.filter { track -> track.matchesTrackType(typeMediaTrack) }
        ?.map { mediaTrack -> toTrackWithStatus(mediaTrack) }
        ?.toList().orEmpty()

/**
 * Only exact type matches are kept; a client without media info yields an empty list.
 */
private fun MediaTrack.matchesTrackType(typeMediaTrack: Int): Boolean =
    type == typeMediaTrack

private fun RemoteMediaClient.toTrackWithStatus(mediaTrack: MediaTrack): MediaTrackWithActiveStatus {
    // A track counts as active only if its id is among the status's active track IDs; with no
    // media status every track is reported inactive.
    val isTrackSelected = mediaStatus?.activeTrackIds?.contains(mediaTrack.id) ?: false
    return MediaTrackWithActiveStatus(mediaTrack, isTrackSelected)
}

/**
 * Seeks to the given position in the currently playing content, preserving the current
 * playing state. This wraps the position into [MediaSeekOptions] for [RemoteMediaClient.seek].
 */
fun RemoteMediaClient.seekTo(millis: Int): PendingResult<RemoteMediaClient.MediaChannelResult> =
        seek(MediaSeekOptions.Builder().setResumeState(0).setPosition(millis.toLong()).build())

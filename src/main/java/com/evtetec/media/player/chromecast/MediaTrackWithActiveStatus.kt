package com.evtetec.media.player.chromecast

import com.google.android.gms.cast.MediaTrack

/**
 * Container for a [MediaTrack] and its current active status. This can be used to represent all of
 * the existing tracks for a remote media client at any given time.
 */
data class MediaTrackWithActiveStatus(
    val mediaTrack: MediaTrack,
    val isActive: Boolean
)

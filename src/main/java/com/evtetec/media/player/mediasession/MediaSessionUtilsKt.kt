/*
 * Helpers that fill a media session's metadata and error playback state, load album art, build the
 * library's generic error, and pack or unpack the play request bundle. createMediaBundle writes
 * the media type, params and start position under fixed keys, and the Bundle getters read those
 * same keys back. So both sides of a playFromMediaId request must use these functions.
 */
package com.evtetec.media.player.mediasession

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.bumptech.glide.Glide
import com.evtetec.extensions.toBundle
import com.evtetec.extensions.toStringMap
import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Severity
import com.evtetec.media.common.error.asMediaException

internal fun MediaSessionCompat.setMediaMetadata(
    mediaId: String,
    duration: Int,
    title: String?,
    subtitle: String?,
    albumArt: Bitmap?
) {
    val metadataBuilder = MediaMetadataCompat.Builder()
    with(metadataBuilder) {
        putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
        putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration.toLong())
        // A null title or subtitle leaves those keys out; a present one fills both the plain key
        // and the display key.
        title?.let {
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
        }
        subtitle?.let {
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, subtitle)
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, subtitle)
        }
        albumArt?.let { putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt) }
    }

    setMetadata(metadataBuilder.build())
}

/**
 * A throwable that cannot be turned into a MediaException is reported as the generic error from
 * createError.
 */
internal fun MediaSessionCompat.setErrorPlaybackState(throwable: Throwable) = (throwable.asMediaException() ?: createError())
    .let {
        PlaybackStateCompat.Builder().apply {
            // An error code that does not parse as an integer is sent as 0.
            setErrorMessage(it.errorCode.toIntOrNull() ?: 0, it.instrumentationCode)
            setState(PlaybackStateCompat.STATE_ERROR, 0L, 0F)
        }
    }.build()
    .let {
        setPlaybackState(it)
        // The session is deactivated after every error state it gets.
        setActive(false)
    }

internal fun loadAlbumArt(context: Context, url: String): Bitmap? {
    return try {
        // Blocks the calling thread until the bitmap loads. The width dimension is used for both
        // sides, so the request is square. Any exception yields null.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .submit(context.resources.getDimensionPixelSize(MediaSessionDimens.albumArtWidth),
                context.resources.getDimensionPixelSize(MediaSessionDimens.albumArtWidth))
            .get()
    } catch (ignored: Exception) {
        null
    }
}

/**
 * Builds a MediaException with UNEXPECTED_ERROR and fixed codes; only the message, cause and
 * severity vary.
 */
internal fun createError(message: String? = null,
                         cause: Throwable? = null,
                         severity: Severity = Severity.FAILURE) = MediaException(
    MediaErrorCode.UNEXPECTED_ERROR,
    "MP",
    "MSP",
    "000",
    message,
    cause,
    severity
)

internal fun createMediaBundle(mediaType: String, params: Map<String, Any>, startPosition: Int) =
    Bundle().apply {
        putString("argument_media_type", mediaType)
        putBundle("argument_media_params", params.toBundle())
        putInt("argument_media_start_position", startPosition)
    }

internal fun Bundle?.getParams() =
    (this?.getBundle("argument_media_params")).toStringMap()

internal fun Bundle?.getMediaType() =
    this?.getString("argument_media_type")

internal fun Bundle?.getStartPosition() =
    this?.getInt("argument_media_start_position") ?: 0

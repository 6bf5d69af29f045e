/*
 * Converts raw audio and video into media models, mapping nested metadata, thumbnails and logos
 * only when they are present.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Audio
import com.evtetec.api.unison.raw.ContentAuthorization
import com.evtetec.api.unison.raw.Video
import com.evtetec.model.core.ContentMetering2
import com.evtetec.model.media.Audio2
import com.evtetec.model.media.Video2

/**
 * Null metadata or thumbnail stays null rather than being replaced by a default.
 */
fun Audio.toAudio() =
    Audio2(
        id = this.id,
        title = this.title,
        playbackId = this.playbackId,
        metadata = this.metadata?.mapMetadata(),
        thumbnail = this.thumbnail?.mapThumbnail(),
    )

/**
 * contentAuthorization defaults to null. Metering is set only when it and its metering are both
 * present, and copies remaining and isMetered.
 */
fun Video.toVideo(contentAuthorization: ContentAuthorization? = null) =
    Video2(
        id = this.id,
        title = this.title,
        subtitle = this.subtitle,
        duration = this.duration,
        metadata = this.metadata?.mapMetadata(),
        thumbnail = this.thumbnail?.mapThumbnail(),
        metering = contentAuthorization?.metering?.let {
            ContentMetering2(
                remaining = it.remaining,
                isMetered = it.isMetered,
            )
        },
        streamType = this.streamType,
        logo = this.logo?.let { it.toLogo() },
        aspectRatio = this.aspectRatio,
    )

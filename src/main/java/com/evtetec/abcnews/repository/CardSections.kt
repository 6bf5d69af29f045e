/*
 * Builds a Media item from a raw API audio, using the podcast show title as its subtitle, empty
 * tags, and a mapped thumbnail when present.
 */
package com.evtetec.abcnews.repository

import com.evtetec.api.unison.raw.Audio
import com.evtetec.cuento.cfa.mapping.mapThumbnail
import com.evtetec.model.media.Media
import com.evtetec.model.media.MediaMetadata

private fun Audio.buildEpisode(podcastTitle: String?) = Media(
    id = id,
    metadata = MediaMetadata(
        title = title,
        subtitle = podcastTitle,
        tags = ""
    ),
    thumbnail = thumbnail?.run { mapThumbnail() }
)

fun fromAudio(audio: Audio, podcastTitle: String?) = audio.buildEpisode(podcastTitle)

package com.evtetec.abcnews.repository

import com.evtetec.abcnews.application.configuration.endpoint.AudioMediaEndpoint
import com.evtetec.api.unison.AudioApi
import com.evtetec.api.unison.raw.AudioResponse
import com.evtetec.model.media.Media
import com.evtetec.model.media.MediaRepository
import com.evtetec.model.media.VideoRepository
import io.reactivex.Single

/**
 * Media repository implementation for fetching individual media.
 */
class AudioMediaRepository(
    private val audioApi: AudioApi,
    private val endpointConfigurationRepository: AudioMediaEndpoint,
    private val videoRepository: VideoRepository
) : MediaRepository {

    /**
     * The first associated show's title becomes the podcast source. It is null when there are no
     * associated shows.
     */
    private fun mapAudioResponse(it: AudioResponse) =
        fromAudio(it.audio, it.associated.podcastShows.firstOrNull()?.title)

    /**
     * Only the exact type "audio" takes the audio endpoint and audio API path. Every other type
     * is loaded as a video.
     */
    override fun loadMedia(mediaId: String, type: String): Single<Media> = if (type == "audio") {
        endpointConfigurationRepository.fetchAudioMedia(mediaId)
            .flatMap {
                audioApi.fetchAudio(it)
            }.map { mapAudioResponse(it) }
    } else {
        videoRepository.loadVideo(mediaId).map { video ->
            video.toMedia()
        }
    }
}

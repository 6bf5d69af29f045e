/*
 * Playback url lookups by id: VIDEO_PLAYBACK for video and PODCAST_PLAYBACK for podcasts.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface PlaybackEndpoint {
    fun videoPlayback(id: String): Single<String>
    fun podcastPlayback(id: String): Single<String>
}

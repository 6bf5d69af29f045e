/*
 * Adds to the playback calls a video load by id and an error-recovery hook.
 */
package com.evtetec.model.media

import io.reactivex.Maybe
import io.reactivex.Single

interface VideoRepository : VideoPlaybackService {

    fun loadVideo(id: String): Single<Video2>

    fun recoverVideo(throwable: Throwable): Maybe<Video2>
}

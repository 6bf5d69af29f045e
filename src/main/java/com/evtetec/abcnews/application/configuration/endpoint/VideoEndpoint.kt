package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/**
 * Provides access to the video endpoint
 */
interface VideoEndpoint {
    /**
     * Emits one String result for the given video, or an error.
     */
    fun fetchVideo(videoId: String): Single<String>
}

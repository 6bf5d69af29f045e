package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/**
 * Provides access to the podcast endpoint
 */
interface PodcastEndpoint {
    /**
     * Emits one String result for the podcast id, or error.
     */
    fun fetchPodcast(id: String): Single<String>
}

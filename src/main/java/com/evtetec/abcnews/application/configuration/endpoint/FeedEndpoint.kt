package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/**
 * Provides access to the feed endpoint
 */
interface FeedEndpoint {
    /**
     * Takes no arguments and emits one String result or error.
     */
    fun fetchFeed(): Single<String>
}

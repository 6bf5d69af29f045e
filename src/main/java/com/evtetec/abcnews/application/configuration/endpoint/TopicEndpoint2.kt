package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/**
 * Provides access to the topics endpoint
 */
interface TopicEndpoint2 {
    /**
     * Takes no arguments and emits one String result or error.
     */
    fun fetchTopics(): Single<String>
}

package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/**
 * Provides access to the search endpoint
 */
interface SearchEndpoint2 {
    /**
     * Takes no query argument; emits one String result or an error.
     */
    fun fetchSearch(): Single<String>
}

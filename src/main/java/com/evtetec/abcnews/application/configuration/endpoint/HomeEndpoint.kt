package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/**
 * Provides access to the home endpoint
 */
interface HomeEndpoint {
    /**
     * Takes no arguments and emits one String result or error.
     */
    fun fetchHome(): Single<String>
}

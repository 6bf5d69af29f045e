package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/**
 * Provides access to the show endpoint
 */
interface ShowEndpoint2 {
    /**
     * Emits one String result for the show id, or error.
     */
    fun fetchShow2(id: String): Single<String>
}

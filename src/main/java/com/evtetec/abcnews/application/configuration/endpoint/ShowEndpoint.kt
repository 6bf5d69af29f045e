package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface ShowEndpoint {
    /**
     * Resolves FETCH_PODCAST_SHOW, while fetchShow2 uses FETCH_SHOW.
     */
    fun fetchShow(id: String): Single<String>
}

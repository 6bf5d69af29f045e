/*
 * Declares fetchWatchFeed, which DelegatingEndpointRepository resolves from the
 * FETCH_WATCH_FEED_V2 entry.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface WatchFeedEndpoint {
    fun fetchWatchFeed(): Single<String>
}

/*
 * Takes a URL from urlSource, then requests server details from that URL through the API, so a
 * failure at either step fails the result.
 */
package com.evtetec.fastcast.serverdetails

import io.reactivex.Single

class ServerDetailsFetcher(
    private val urlSource: Single<String>,
    private val api: WebSocketServerDetailsApi) {

    fun fetchServerDetails(): Single<WebSocketServerDetails> {
        return urlSource
            .flatMap(api::serverDetails)
    }
}

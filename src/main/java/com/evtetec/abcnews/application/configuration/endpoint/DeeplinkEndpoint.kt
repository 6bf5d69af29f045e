/*
 * Declares fetchDeeplink, resolved from the FETCH_DEEPLINK entry with no path arguments.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface DeeplinkEndpoint {
    fun fetchDeeplink(): Single<String>
}

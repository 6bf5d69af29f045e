/*
 * Declares fetchSearch2, which DelegatingEndpointRepository resolves from the FETCH_SEARCH entry.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface SearchEndpoint {
    fun fetchSearch2(): Single<String>
}

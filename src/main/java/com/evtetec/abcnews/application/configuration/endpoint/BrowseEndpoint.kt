/*
 * Declares fetchBrowse, which DelegatingEndpointRepository resolves from FETCH_BROWSE with no id.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface BrowseEndpoint {
    fun fetchBrowse(): Single<String>
}

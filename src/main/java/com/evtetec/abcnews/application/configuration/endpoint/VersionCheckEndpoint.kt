/*
 * Declares fetchVersionCheck, resolved from the FETCH_VERSION_CHECK entry with no path arguments.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface VersionCheckEndpoint {
    fun fetchVersionCheck(): Single<String>
}

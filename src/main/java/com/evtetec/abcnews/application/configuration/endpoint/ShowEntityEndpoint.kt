/*
 * Declares fetchShowEntity, resolved by id from the FETCH_SHOW_ENTITY entry.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface ShowEntityEndpoint {
    fun fetchShowEntity(id: String): Single<String>
}

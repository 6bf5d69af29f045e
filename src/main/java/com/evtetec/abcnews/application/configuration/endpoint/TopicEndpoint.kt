/*
 * Declares fetchTopic, resolved by id from FETCH_TOPIC without the profile query.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface TopicEndpoint {
    fun fetchTopic(id: String): Single<String>
}

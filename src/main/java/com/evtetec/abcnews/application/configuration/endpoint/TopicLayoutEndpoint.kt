/*
 * Declares fetchTopicLayout, resolved by id from FETCH_TOPIC_LAYOUT and then given the profile
 * query.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface TopicLayoutEndpoint {
    fun fetchTopicLayout(id: String): Single<String>
}

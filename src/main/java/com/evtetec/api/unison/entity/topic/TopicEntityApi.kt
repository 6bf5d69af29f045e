/*
 * Retrofit endpoint that fetches a topic response from a caller-supplied absolute URL.
 */
package com.evtetec.api.unison.entity.topic

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface TopicEntityApi {
    @GET
    fun fetchTopic(@Url url: String): Single<TopicEntityResponse>
}

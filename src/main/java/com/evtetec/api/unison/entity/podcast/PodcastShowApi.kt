/*
 * Retrofit endpoint that fetches a podcast show response from a caller-supplied absolute URL.
 */
package com.evtetec.api.unison.entity.podcast

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface PodcastShowApi {
    @GET
    fun fetchPodcastShow(@Url url: String): Single<PodcastShowResponse>
}

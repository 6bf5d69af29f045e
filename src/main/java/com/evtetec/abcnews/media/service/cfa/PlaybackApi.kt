/*
 * Retrofit service that issues a GET to a full URL and returns the parsed Media.
 */
package com.evtetec.abcnews.media.service.cfa

import com.evtetec.media.datasource.cfa.model.Media
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface PlaybackApi {

    @GET
    fun fetchMedia(@Url url: String): Single<Media>
}

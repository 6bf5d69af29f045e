/*
 * Retrofit interface that fetches a show entity from a full URL as a Single.
 */
package com.evtetec.abcnews.entity.shows.api.unison

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ShowEntityApi {
    @GET
    fun getShowEntity(
        @Url url: String
    ): Single<ShowEntityResponse>
}

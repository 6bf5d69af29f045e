/*
 * Retrofit declaration that fetches a PrePlay with a GET to a caller-supplied address plus string
 * query parameters.
 */
package com.evtetec.media.playbacksession.preplay.service.retrofit

import com.evtetec.media.playbacksession.preplay.model.PrePlay
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

internal interface PrePlayApi {
    @GET
    fun getPrePlay(
        @Url url: String,
        @QueryMap fields: Map<String, String>
    ): Single<PrePlay>
}

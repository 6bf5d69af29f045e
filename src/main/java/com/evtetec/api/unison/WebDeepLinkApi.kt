/*
 * Retrofit GET that resolves a web link, sent as the "weblink" query parameter, into a
 * `WebDeepLink`.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.WebDeepLink
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface WebDeepLinkApi {

    @GET
    fun fetchDeepLink(@Url url: String, @Query("weblink") webLink: String): Single<WebDeepLink>

}

/*
 * Retrofit GET that fetches recommended follow components from a caller-supplied URL.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.follow.RecommendedFollowComponents
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface FollowRecommendedComponentsApi {

    @GET
    fun fetchRecommended(@Url url: String): Single<RecommendedFollowComponents>

}

package com.evtetec.api.unison

import com.evtetec.api.unison.raw.follow.RecommendedFollowComponents
import io.reactivex.z
import retrofit2.http.GET
import retrofit2.http.Url

interface FollowRecommendedComponentsApi {

    @GET
    fun fetchRecommended(@Url url: String): z<RecommendedFollowComponents>

}

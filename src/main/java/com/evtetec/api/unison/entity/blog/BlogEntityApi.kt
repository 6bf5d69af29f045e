/*
 * Retrofit endpoint that fetches one blog from a full URL given per call, emitted once through a
 * Single.
 */
package com.evtetec.api.unison.entity.blog

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface BlogEntityApi {
    @GET
    fun fetchBlog(@Url url: String): Single<BlogEntityResponse>
}

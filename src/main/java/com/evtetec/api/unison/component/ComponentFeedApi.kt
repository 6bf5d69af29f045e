/*
 * Retrofit endpoints that load component feeds from caller-given URLs: a paged fetch by cursor and
 * count, a layout-specific fetch with extra query maps, and a placeholder fetch, each returned as
 * an RxJava Single.
 */
package com.evtetec.api.unison.component

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ComponentFeedApi {

    @GET
    fun fetchFeed(
            @Url url: String,
            @Query("cursor") cursor: String?,
            @Query("next") count: Int,
            @QueryMap filters: Map<String, String>?,
            @Query("sort") sortOption: String?,
            @QueryMap viewOptions: Map<String, String>?
    ): Single<ComponentFeedResponse>

    @GET
    fun fetchFeedWithLayout(
        @Url url: String,
        @QueryMap filters: Map<String, String>?,
        @Query("sort") sortOption: String?,
        @QueryMap viewOptions: Map<String, String>?,
        @Query("layout") displayOption: String?,
        @QueryMap queryParameters: Map<String, String>?
    ): Single<ComponentFeedResponse>

    @GET
    fun fetchPlaceholderFeed(
        @Url url: String
    ): Single<PlaceholderComponentFeedResponse>

}

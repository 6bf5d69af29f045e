/*
 * Fetches one BaseComponent from a full caller-given URL through Retrofit; a null snapshot leaves
 * that query parameter off.
 */
package com.evtetec.api.unison.component

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ComponentApi {
    @GET
    fun fetchComponent(
            @Url url: String,
            @Query("snapshot") snapshot: Long?
    ): Single<BaseComponent>
}

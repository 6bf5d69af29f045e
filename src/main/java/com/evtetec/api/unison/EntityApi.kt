/*
 * Retrofit GETs for entities from caller-supplied URLs. Each entry of the `filters` and
 * `viewOptions` maps becomes its own query parameter, and empty maps add nothing.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.entity.EntityResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface EntityApi {

    @GET
    fun fetchEntity(@Url url: String,
                    @QueryMap filters: Map<String, String> = emptyMap(),
                    @Query("sort") sortOption: String? = null,
                    @QueryMap viewOptions: Map<String, String> = emptyMap()): Single<EntityResponse>

    /**
     * Requests a later page: `cursor` marks where to continue, and `count` is sent as the "next"
     * parameter.
     */
    @GET
    fun fetchPage(@Url url: String,
                  @Query("cursor") cursor: String,
                  @Query("next") count: Int,
                  @QueryMap filters: Map<String, String> = emptyMap(),
                  @Query("sort") sortOption: String? = null,
                  @QueryMap viewOptions: Map<String, String> = emptyMap()): Single<EntityResponse>

}

/*
 * Declares a Retrofit GET call to a caller-supplied full URL, with optional features, layout and
 * extra query parameters, emitting the response as an RxJava Single.
 */
package com.evtetec.api.unison.entity.layout

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface EntityLayoutApi {

    /**
     * Each features entry is sent as its own features parameter, and a null features or layout
     * adds nothing to the query.
     */
    @GET
    fun fetchLayout(
        @Url url: String,
        @Query("features") features: List< String >? = null,
        @Query("layout") layout: String? = null,
        @QueryMap options: Map< String, String > = emptyMap()
    ): Single< EntityLayoutResponse >
}

/*
 * Retrofit GET that fetches an entity layout, adding each `options` entry as a query parameter.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ExtendedPlayerApi {
    @GET
    fun fetchLayout(@Url url: String, @QueryMap options: Map<String, String>): Single<EntityLayoutResponse>
}

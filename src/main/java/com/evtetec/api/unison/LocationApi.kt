/*
 * Retrofit GETs for locations. Both methods send the text as "q" and share one signature, so only
 * the URL passed distinguishes them.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.Locations
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface LocationApi {


    @GET
    fun searchLocations(@Url url: String, @Query("q") query: String): Single<Locations>

    @GET
    fun fetchLocations(@Url url: String, @Query("q") query: String): Single<Locations>



}

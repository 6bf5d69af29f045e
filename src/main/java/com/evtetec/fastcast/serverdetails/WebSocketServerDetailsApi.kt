/*
 * Retrofit endpoint that sends a GET for server details to a full URL chosen by the caller.
 */
package com.evtetec.fastcast.serverdetails

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface WebSocketServerDetailsApi {

    @GET
    fun serverDetails(@Url url: String): Single<WebSocketServerDetails>
}

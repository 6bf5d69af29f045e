/*
 * Retrofit endpoint that sends a GET to log, with the map entries as query parameters.
 */
package com.evtetec.id.android.services

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

internal interface LogGoService {
   @GET("log")
   fun sendEvent(@QueryMap args: Map<String, String>?): Call<Void>
}

/*
 * Retrofit interface that GETs a configuration from a full URL and returns the raw body as a
 * Single.
 */
package com.evtetec.configuration.feature.catalog.data

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface FeatureConfigurationApi {
  
  @Headers("Cache-Control: max-age=60")
  @GET
  fun fetchConfiguration(@Url url: String): Single<ResponseBody>
}

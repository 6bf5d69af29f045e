/*
 * Retrofit GET that fetches the user's location from a caller-supplied URL.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.weather.UserLocation
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface LocationLookupApi {

    @GET
    fun fetchUserLocation(@Url url: String) : Single<UserLocation>

}

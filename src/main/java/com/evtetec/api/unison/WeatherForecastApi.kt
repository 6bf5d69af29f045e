/*
 * Retrofit GET that fetches forecast items for a ZIP code, sent as the "zipcode" query parameter.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface WeatherForecastApi {

    @GET
    fun fetchForecast(@Url url: String, @Query("zipcode") zipcode: String): Single<WeatherHeroNativeItems>

}

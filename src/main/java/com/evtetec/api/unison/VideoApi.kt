/*
 * Retrofit GET that fetches video data from a caller-supplied full URL as one `VideoResponse`.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.VideoResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface VideoApi {


    @GET
    fun fetchVideo(@Url url: String): Single<VideoResponse>

}

/*
 * Retrofit GET that loads audio data from a caller-supplied full URL as one `AudioResponse`.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.AudioResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface AudioApi {


    @GET
    fun fetchAudio(@Url url: String): Single<AudioResponse>

}

/*
 * Retrofit API that sends a GET to the absolute URL given at call time and emits one
 * ShieldResponse.
 */
package com.evtetec.dtci.cuento.core.media.service.shield

import com.evtetec.media.playbacksession.shield.service.model.ShieldResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ShieldApi {
    @GET
    fun fetchShield(
        @Url url: String
    ): Single<ShieldResponse>
}

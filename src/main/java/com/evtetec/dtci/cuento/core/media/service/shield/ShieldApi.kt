package com.evtetec.dtci.cuento.core.media.service.shield

import com.evtetec.media.playbacksession.shield.service.model.ShieldResponse
import io.reactivex.Single
import retrofit2.http.f
import retrofit2.http.y

interface ShieldApi {
    /**
     * Callers pass the complete request URL with its query already appended.
     */
    @f
    fun fetchShield(
        @y url: String
    ): Single<ShieldResponse>
}

/*
 * Adapts the Retrofit API to the PrePlayService contract by turning the URL and each parameter
 * value into strings.
 */
package com.evtetec.media.playbacksession.preplay.service.retrofit

import com.evtetec.media.playbacksession.preplay.model.PrePlay
import com.evtetec.media.playbacksession.preplay.service.PrePlayService
import io.reactivex.Single
import java.net.URL

class RetrofitPrePlayService internal constructor(
    private val api: PrePlayApi
) : PrePlayService {

    /**
     * Values are converted with toString, so an Int 5 becomes "5" and true becomes "true" in the
     * query.
     */
    override fun fetchPrePlay(url: URL, params: Map<String, Any>): Single<PrePlay> =
        api.getPrePlay(url.toString(), params.mapValues { (_, value) -> value.toString() })
}

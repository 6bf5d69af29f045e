/*
 * Contract for fetching a PrePlay asynchronously from a given URL with arbitrary request
 * parameters.
 */
package com.evtetec.media.playbacksession.preplay.service

import com.evtetec.media.playbacksession.preplay.model.PrePlay
import io.reactivex.Single
import java.net.URL

interface PrePlayService {
    fun fetchPrePlay(
        url: URL,
        params: Map<String, Any>
    ): Single<PrePlay>
}

package com.evtetec.media.playbacksession.shield.service

import com.evtetec.media.playbacksession.shield.service.model.ShieldResponse
import io.reactivex.Single
import java.net.URL

/**
 * A class that is responsible for calling into ShieldServices for a set of playback details
 */
interface ShieldService {
    /**
     * acquire the playback information for the given parameters through a call to shield services
     * @param url The base url for the lookup
     * @param params A map of parameters for the lookup
     */
    fun fetch(url: URL, params: Map<String, Any>): Single<ShieldResponse>
}

/*
 * Declares fetchAudioMedia, which DelegatingEndpointRepository resolves by id from the
 * FETCH_AUDIO_MEDIA entry.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface AudioMediaEndpoint {
    fun fetchAudioMedia(id: String): Single<String>
}

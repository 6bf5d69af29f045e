/*
 * Declares fetchVideoMedia, resolved by id from the FETCH_VIDEO_MEDIA entry.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface VideoMediaEndpoint {
    fun fetchVideoMedia(id: String): Single<String>
}

/*
 * Declares an Rx Single that loads one media item by id and a type string.
 */
package com.evtetec.model.media

import io.reactivex.Single

interface MediaRepository {

    fun loadMedia(mediaId: String, type: String): Single<Media2>
}

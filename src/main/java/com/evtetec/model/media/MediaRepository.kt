package com.evtetec.model.media

import io.reactivex.z

interface MediaRepository {

    /**
     * The type argument is passed through to the lookup along with mediaId.
     */
    fun loadMedia(mediaId: String, type: String): z<Media2>
}

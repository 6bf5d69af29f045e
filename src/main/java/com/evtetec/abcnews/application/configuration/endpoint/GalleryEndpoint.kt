package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/**
 * Provides access to the gallery endpoint
 */
interface GalleryEndpoint {
    /**
     * Emits one String result for the gallery id, or error.
     */
    fun fetchGallery(id: String): Single<String>
}

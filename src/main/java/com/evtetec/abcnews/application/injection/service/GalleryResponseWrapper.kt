/*
 * Adapts a GalleryResponse to RepositoryResponse. data reads the response's gallery and associated
 * reads its associated block, each looked up on the held response when accessed.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.abcnews.application.repository.RepositoryResponse
import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.GalleryContent
import com.evtetec.api.unison.raw.GalleryResponse

class GalleryResponseWrapper(private val response: GalleryResponse) :
    RepositoryResponse<GalleryContent> {

    override val data: GalleryContent get() {
        return response.gallery
    }

    override val associated: Associated get() {
        return response.associated
    }
}

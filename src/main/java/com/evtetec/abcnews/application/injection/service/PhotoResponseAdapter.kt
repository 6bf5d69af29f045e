/*
 * Presents a PhotoResponse as a RepositoryResponse<Photo>. data reads the response's photo on each
 * access, while associated is a newly built Associated() rather than anything from the response.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.abcnews.application.repository.RepositoryResponse
import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.Photo
import com.evtetec.api.unison.raw.PhotoResponse

internal class PhotoResponseAdapter(
    private val response: PhotoResponse
) : RepositoryResponse<Photo> {
    override val data: Photo
        get() = response.photo

    override val associated: Associated
        get() = Associated()
}

/*
 * Narrows GalleryRepository so that fetchGallery rejects galleries that have no photos after the
 * parent has loaded and resolved them.
 */
package com.evtetec.abcnews.repository

import com.evtetec.bookmark.mapper.BookmarkMapper
import com.evtetec.bookmark.repository.BookmarkRepository
import com.evtetec.extension.rx.filterOrError
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo
import com.evtetec.store.Reader
import io.reactivex.Single

/**
 * Overrides [GalleryRepository.fetchGallery] to fail on galleries without photos.
 */
class NonEmptyGalleryRepository(
    photoStore: Reader<Photo, String>,
    galleryStore: Reader<ImageGallery, String>,
    bookmarkRepository: BookmarkRepository,
    bookmarkMapper: BookmarkMapper
) : GalleryRepository(photoStore, galleryStore, bookmarkRepository, bookmarkMapper) {

    /**
     * The check sees the list after reference resolution, which keeps its size. A gallery of
     * unresolved references therefore still passes, and only a truly empty photo list fails.
     */
    override fun fetchGallery(id: String): Single<ImageGallery> {
        return super.fetchGallery(id)
            .filterOrError(
                predicate = { it.photos.isNotEmpty() },
                message = { "Check failed - image gallery is empty." }
            )
    }
}

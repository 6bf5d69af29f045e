/*
 * Serves image galleries and single photos from two store readers and tracks saved state through
 * the bookmark repository. Fetching a gallery reads it from the gallery store, then replaces each
 * photo reference with the photo loaded from the photo store, keeping the reference if that load
 * fails. refreshGallery skips this step. A failed HTTP photo request can still yield a photo
 * parsed from the error body, and bookmark checks map the id and type to a typed reference before
 * looking it up.
 */
package com.evtetec.abcnews.repository

import com.evtetec.api.unison.raw.PhotoResponse
import com.evtetec.api.unison.raw.PhotoResponseJsonAdapter
import com.evtetec.bookmark.mapper.BookmarkMapper
import com.evtetec.bookmark.repository.BookmarkRepository
import com.evtetec.cuento.cfa.mapping.toPhoto
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.ModelReference.TypedReference
import com.evtetec.model.core.ModelTarget
import com.evtetec.model.core.Photo
import com.evtetec.model.core.repository.ContentRepository
import com.evtetec.store.Reader
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException

/**
 * Association of [Photo] and fetching functionality.
 */
open class GalleryRepository(
    private val photoStore: Reader<Photo, String>,
    private val galleryStore: Reader<ImageGallery, String>,
    private val bookmarkRepository: BookmarkRepository,
    private val bookmarkMapper: BookmarkMapper
) : ContentRepository {

    /**
     * Returns [entity] in place of an error, so a failed fetch keeps the original item.
     */
    private fun onErrorKeepEntity(entity: ModelTarget<Photo>, error: Throwable): ModelTarget<Photo> = entity

    private fun ImageGallery.withPhotos(photos: List<ModelTarget<Photo>>) = copy(photos = photos)

    private fun isBookmarked(id: String, type: String, results: Set<TypedReference<*>>): Boolean {
        // A mapper that rejects the pair counts as not bookmarked.
        val ref = try {
            bookmarkMapper.getIdentifierMapper()(id to type)
        } catch (e: IllegalArgumentException) {
            null
        }
        // The set's elements are non-null, so a rejected pair with a null ref never matches.
        return results.any { same -> same == ref }
    }

    private fun parsePhotoResponse(exception: HttpException): PhotoResponse? {
        val moshi = Moshi.Builder().build()
        val adapter = PhotoResponseJsonAdapter(moshi)
        // The result is null when there is no response or no error body. The source is closed
        // after reading, and any JSON after the first value is rejected with JsonDataException.
        return exception.response()?.errorBody()?.source()?.use { source ->
            val reader = JsonReader.of(source)
            val response = adapter.fromJson(reader)
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw JsonDataException("JSON document was not fully consumed.")
            }
            response
        }
    }

    private fun parsePhotoResponseError(exception: HttpException): Photo? =
        parsePhotoResponse(exception)?.let { it.photo.toPhoto() }

    private fun ImageGallery.resolveGallery(): Single<ImageGallery> = saveGallery(this)

    /**
     * Only references are fetched, and instances pass through unchanged. For example,
     * Reference("a") becomes an Instance of photo a on success, or stays Reference("a") if
     * fetchPage fails.
     */
    private fun ModelTarget<Photo>.resolveEntity(): Observable<ModelTarget<Photo>> {
        return when (this) {
            is ModelTarget.Reference -> fetchPage(id)
                .map<ModelTarget<Photo>> { ModelTarget.Instance(it) }
                .onErrorReturn { onErrorKeepEntity(this, it) }
                .toObservable()
            else -> Observable.just(this)
        }
    }

    // region - ContentRepository

    override fun addItem(id: String, type: String): Completable = bookmarkRepository.addBookmarkById(id, type)

    override fun fetchGallery(id: String): Single<ImageGallery> =
        galleryStore
            .get(id)
            .flatMap { it.resolveGallery() }

    override fun fetchPage(id: String): Single<Photo> = photoStore.get(id)

    /**
     * Always reports a session.
     */
    override fun hasSession(): Single<Boolean> = Single.just(true)

    override fun isItemSaved(id: String, type: String): Single<Boolean> =
        bookmarkRepository
            .getBookmarks()
            .map { isBookmarked(id, type, it) }

    override fun refreshGallery(id: String): Single<ImageGallery> = galleryStore.get(id)

    override fun removeItem(id: String, type: String): Completable = bookmarkRepository.removeBookmarkById(id)

    /**
     * concat subscribes to the per-photo streams one after another, and each stream emits exactly
     * one item. The resolved list therefore keeps the gallery's order and size, and an empty
     * gallery yields an empty list.
     */
    override fun saveGallery(gallery: ImageGallery): Single<ImageGallery> =
        Observable.concat(
            gallery.photos
                .asSequence()
                .map { it.resolveEntity() }
                .asIterable()
        )
            .toList()
            .map { gallery.withPhotos(it) }

    /**
     * A null parse result completes the Maybe empty, and a parse failure surfaces as its error.
     */
    override fun fallbackPage(exception: HttpException): Maybe<Photo> = Maybe.fromCallable { parsePhotoResponseError(exception) }
    // endregion
}

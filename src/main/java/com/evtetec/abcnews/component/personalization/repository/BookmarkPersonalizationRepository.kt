/*
 * Adapts an ObservableBookmarkRepository to BookmarkRepositoryApi for card components. Calls that
 * take ComponentData first resolve a model descriptor with findModelDescriptor and then forward to
 * the reference-based methods. When no descriptor is found, they fall back to
 * illegalArgumentCompletable or illegalArgumentSingle with a message that embeds the component
 * data. Change observation passes straight through to the wrapped repository.
 */
package com.evtetec.abcnews.component.personalization.repository

import com.evtetec.bookmark.repository.ObservableBookmarkRepository
import com.evtetec.component.personalization.repository.BookmarkRepositoryApi
import com.evtetec.model.core.BookmarkChange
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findModelDescriptor
import com.evtetec.throwable.illegalArgumentCompletable
import com.evtetec.throwable.illegalArgumentSingle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class BookmarkPersonalizationRepository(
    private val bookmarkRepository: ObservableBookmarkRepository,
) : BookmarkRepositoryApi {
    override fun observeBookmarkChanges(): Observable<BookmarkChange> = bookmarkRepository.observeChanges()

    override fun addContentBookmark(contentReference: ModelReference.TypedReference<*>): Completable =
        bookmarkRepository.addBookmark(contentReference)

    override fun addBookmark(componentData: ComponentData<*>): Completable = componentData
        .findModelDescriptor()
        ?.let { addContentBookmark(it) }
        ?: illegalArgumentCompletable("Unable to bookmark $componentData")

    override fun removeBookmark(componentData: ComponentData<*>): Completable = componentData
        .findModelDescriptor()
        ?.let { removeContentBookmark(it) }
        ?: illegalArgumentCompletable("Unable to remove bookmark $componentData")

    override fun removeContentBookmark(contentReference: ModelReference.TypedReference<*>): Completable =
        bookmarkRepository.removeBookmarkById(contentReference.id)

    /**
     * Here it is a TypedReference, so this call resolves to the reference overload below rather
     * than recursing into itself.
     */
    override fun isBookmarked(componentData: ComponentData<*>): Single<Boolean> = componentData
        .findModelDescriptor()
        ?.let { isBookmarked(it) }
        ?: illegalArgumentSingle("Unable to fetch bookmark status $componentData")

    /**
     * Membership is checked by full reference equality over the current bookmark list, while
     * removal matches on id alone. An empty list yields false.
     */
    fun isBookmarked(contentReference: ModelReference.TypedReference<*>): Single<Boolean> =
        bookmarkRepository.getBookmarks().map { bookmarks -> bookmarks.any { it == contentReference } }
}

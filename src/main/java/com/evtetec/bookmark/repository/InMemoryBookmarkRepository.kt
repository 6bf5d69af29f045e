/*
 * Holds bookmarks in a map keyed by reference id, so adding a reference whose id is already stored
 * replaces the earlier one. The public Rx methods wrap the private map operations in fromAction or
 * fromCallable, so nothing changes until the returned source is subscribed. putAll alone writes
 * immediately.
 */
package com.evtetec.bookmark.repository

import com.evtetec.bookmark.mapper.BookmarkMapper
import com.evtetec.model.core.ModelReference
import io.reactivex.Completable
import io.reactivex.Single

class InMemoryBookmarkRepository(
    private val mapper: BookmarkMapper
) : BookmarkRepository {
    private val bookmarks = mutableMapOf<String, ModelReference.TypedReference<*>>()

    fun putAll(references: Iterable<ModelReference.TypedReference<*>>) {
        bookmarks.putAll(references.associateBy { it.id })
    }

    private fun putBookmark(reference: ModelReference.TypedReference<*>) {
        bookmarks[reference.id] = reference
    }

    private fun putBookmarks(references: List<ModelReference.TypedReference<*>>) {
        references.forEach { bookmarks[it.id] = it }
    }

    /**
     * Builds a new set from the values, so a caller's set does not follow later changes to the
     * map.
     */
    private fun toBookmarkSet(): Set<ModelReference.TypedReference<*>> =
        bookmarks.values.toSet()

    private fun clearAll() {
        bookmarks.clear()
    }

    private fun removeBookmark(bookmarkId: String) {
        bookmarks.remove(bookmarkId)
    }

    override fun addBookmark(reference: ModelReference.TypedReference<*>): Completable =
        Completable.fromAction { putBookmark(reference) }

    override fun clearBookmarks(): Completable =
        Completable.fromAction { clearAll() }

    /**
     * The identifier mapper runs when this method is called, not at subscription; only the map
     * write is deferred.
     */
    override fun addBookmarkById(id: String, type: String): Completable =
        addBookmark(mapper.getIdentifierMapper().invoke(id to type))

    override fun addBookmarks(references: List<ModelReference.TypedReference<*>>): Completable =
        Completable.fromAction { putBookmarks(references) }

    override fun getBookmarks(): Single<Set<ModelReference.TypedReference<*>>> =
        Single.fromCallable { toBookmarkSet() }

    override fun removeBookmarkById(bookmarkId: String): Completable =
        Completable.fromAction { removeBookmark(bookmarkId) }
}

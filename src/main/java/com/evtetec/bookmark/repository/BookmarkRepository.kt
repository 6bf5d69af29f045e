/*
 * Declares the bookmark store operations as Rx Completable or Single results: adding one
 * reference, many references or an id-and-type pair, clearing, reading all as a set, and removing
 * by bookmark id.
 */
package com.evtetec.bookmark.repository

import com.evtetec.model.core.ModelReference
import io.reactivex.Completable
import io.reactivex.Single

interface BookmarkRepository{
    fun addBookmark(reference: ModelReference.TypedReference<*>): Completable
    fun clearBookmarks(): Completable
    fun addBookmarkById(id: String, type: String): Completable
    fun addBookmarks(references: List<ModelReference.TypedReference<*>>): Completable
    fun getBookmarks(): Single<Set<ModelReference.TypedReference<*>>>
    fun removeBookmarkById(bookmarkId: String): Completable
}

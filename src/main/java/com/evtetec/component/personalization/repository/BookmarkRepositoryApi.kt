/*
 * Declares the backing bookmark operations as Rx types. BookmarkRepository uses the change stream
 * and the add and remove calls, while PersonalizationAggregator uses isBookmarked.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.BookmarkChange
import com.evtetec.model.core.ModelReference.TypedReference
import com.evtetec.prism.card.ComponentData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface BookmarkRepositoryApi {
    fun observeBookmarkChanges(): Observable<BookmarkChange>

    fun addContentBookmark(reference: TypedReference<*>): Completable

    fun removeBookmark(componentData: ComponentData<*>): Completable

    fun addBookmark(componentData: ComponentData<*>): Completable

    /**
     * In PersonalizationAggregator, an error from this call turns BookmarkStateKey into Empty.
     */
    fun isBookmarked(componentData: ComponentData<*>): Single<Boolean>

    fun removeContentBookmark(reference: TypedReference<*>): Completable
}

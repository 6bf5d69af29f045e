/*
 * Implements BookmarkRepositoryApi with no bookmark storage. observeBookmarkChanges returns the
 * illegalStateObservable result and isBookmarked the illegalStateSingle result. All four add and
 * remove methods, for component data or typed references, return the illegalStateCompletable
 * result.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.BookmarkChange
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.ComponentData
import com.evtetec.throwable.illegalStateCompletable
import com.evtetec.throwable.illegalStateObservable
import com.evtetec.throwable.illegalStateSingle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class StubProgressRepository : BookmarkRepositoryApi {
    override fun observeBookmarkChanges(): Observable<BookmarkChange> {
        return illegalStateObservable()
    }

    override fun addBookmark(componentData: ComponentData<*>): Completable {
        return illegalStateCompletable()
    }

    override fun removeBookmark(componentData: ComponentData<*>): Completable {
        return illegalStateCompletable()
    }

    /**
     * No component is ever reported as bookmarked or not; only the illegalStateSingle result is
     * delivered.
     */
    override fun isBookmarked(componentData: ComponentData<*>): Single<Boolean> {
        return illegalStateSingle()
    }

    override fun addContentBookmark(reference: ModelReference.TypedReference<*>): Completable {
        return illegalStateCompletable()
    }

    override fun removeContentBookmark(reference: ModelReference.TypedReference<*>): Completable {
        return illegalStateCompletable()
    }
}

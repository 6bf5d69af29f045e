package com.evtetec.bookmark.repository

import com.evtetec.model.core.BookmarkChange
import io.reactivex.Observable

/**
 * Adds a change stream so observers can react to additions and removals.
 */
interface ObservableBookmarkRepository : BookmarkRepository {

    /** Observes bookmark changes emitted by this repository. */
    fun observeChanges(): Observable<BookmarkChange>
}

package com.evtetec.abcnews.legacy.database

import android.app.Application
import com.evtetec.bookmark.repository.BookmarkRepository
import com.evtetec.courier.EventChainNode
import com.evtetec.telx.event.ProblemException
import io.reactivex.Completable

/**
 * Moves the bookmarks of an earlier install into the bookmark repository, then removes the old
 * database. Completes at once when there is no old database.
 */
class LegacyBookmarkMigrator(
    private val application: Application,
    private val legacyDatabase: LegacyDatabaseHelper,
    private val bookmarkRepository: BookmarkRepository,
    private val courier: EventChainNode
) {
    fun migrate(): Completable = Completable.defer {
        if (!legacyDatabase.exists()) {
            Completable.complete()
        } else {
            Completable.concat(legacyDatabase.readBookmarks().map { (id, type) -> bookmarkRepository.addBookmarkById(id, type) })
                .doOnComplete { legacyDatabase.delete() }
                .doOnError { courier.dispatch(ProblemException(it)) }
        }
    }
}

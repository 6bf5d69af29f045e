/*
 * Combines the remote and in-memory repositories. Every add, remove and read first passes through
 * syncGate, a ResettableCache given syncRemoteBookmarks, which copies the remote bookmarks into
 * memory. Writes then go to the remote repository, then to memory, and only after that emit a
 * BookmarkChange, so a failure at any step stops the later ones. Clearing empties only memory and
 * resets the gate. Changes go out through a PublishRelay, so observers receive only the changes
 * made after they subscribe.
 */
package com.evtetec.bookmark.repository

import com.evtetec.bookmark.mapper.BookmarkMapper
import com.evtetec.core.ResettableCache
import com.evtetec.extension.rx.andThenRun
import com.evtetec.model.core.BookmarkChange
import com.evtetec.model.core.ModelReference
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class SyncingBookmarkRepository(
    private val inMemoryBookmarkRepository: InMemoryBookmarkRepository,
    private val remoteBookmarkRepository: RemoteBookmarkRepository,
    private val mapper: BookmarkMapper
) : ObservableBookmarkRepository {

    private val syncGate = ResettableCache(
        true,
        { syncRemoteBookmarks() }
    )

    private val changeSubject: PublishRelay<BookmarkChange> = PublishRelay.create()

    /** Syncs remote bookmarks into the in-memory cache. */
    fun syncRemoteBookmarks(): Completable =
        remoteBookmarkRepository
            .getBookmarks()
            .map { inMemoryBookmarkRepository.putAll(it) }
            .ignoreElement()

    /**
     * hide() keeps callers from casting the result back to the relay and pushing their own changes
     * into it.
     */
    override fun observeChanges(): Observable<BookmarkChange> =
        changeSubject.hide()

    override fun addBookmark(reference: ModelReference.TypedReference<*>): Completable =
        syncGate
            .getCachedSource()
            .andThen(remoteBookmarkRepository.addBookmark(reference))
            .andThen(inMemoryBookmarkRepository.addBookmark(reference))
            .andThenRun {
                // A single add always emits one update entry, with the reference mapped to true.
                notifyAddedReference(reference)
            }

    override fun clearBookmarks(): Completable =
        getBookmarks()
            .flatMapCompletable { currentBookmarks ->
                refreshAndNotify(currentBookmarks)
            }

    private fun refreshAndNotify(currentBookmarks: Set<ModelReference.TypedReference<*>>): Completable {
        val removed = currentBookmarks.toSet()
        if (removed.isNotEmpty()) {
            // The removal event is sent while this method builds the Completable, before the clear
            // is subscribed or has run; an empty set sends nothing.
            changeSubject.accept(BookmarkChange.RemoveBookmark(removed))
        }
        return inMemoryBookmarkRepository
            .clearBookmarks()
            .doOnSubscribe {
                // The gate is reset when the clear is subscribed, before memory is emptied.
                syncGate.reset()
            }
    }

    override fun addBookmarkById(id: String, type: String): Completable =
        addBookmark(mapper.getIdentifierMapper().invoke(id to type))

    override fun addBookmarks(references: List<ModelReference.TypedReference<*>>): Completable =
        syncGate
            .getCachedSource()
            .andThen(remoteBookmarkRepository.addBookmarks(references))
            .andThen(inMemoryBookmarkRepository.addBookmarks(references))
            .andThenRun {
                notifyAddedReferences(references)
            }

    override fun getBookmarks(): Single<Set<ModelReference.TypedReference<*>>> =
        syncGate
            .getCachedSource()
            .andThen(inMemoryBookmarkRepository.getBookmarks())

    override fun removeBookmarkById(bookmarkId: String): Completable =
        getBookmarks()
            .flatMapCompletable { currentBookmarks ->
                syncGate
                    .getCachedSource()
                    .andThen(remoteBookmarkRepository.removeBookmarkById(bookmarkId))
                    .andThen(inMemoryBookmarkRepository.removeBookmarkById(bookmarkId))
                    .andThenRun {
                        // currentBookmarks was read before the removal, so the removed reference
                        // can still be found here and put in the event.
                        notifyRemovedBookmark(bookmarkId, currentBookmarks)
                    }
            }

    private fun notifyAddedReferences(references: List<ModelReference.TypedReference<*>>) {
        // Duplicate references collapse into one map key, and an empty list sends no event.
        val updates = references.associateWith { true }
        if (updates.isNotEmpty()) {
            changeSubject.accept(BookmarkChange.UpdateBookmark(updates))
        }
    }

    /** Emits an update change for the added reference. */
    private fun notifyAddedReference(reference: ModelReference.TypedReference<*>) {
        changeSubject.accept(BookmarkChange.UpdateBookmark(mapOf(reference to true)))
    }

    /** Emits a removal change for the bookmark id. */
    private fun notifyRemovedBookmark(
        bookmarkId: String,
        currentBookmarks: Set<ModelReference.TypedReference<*>>
    ) {
        // An id that was not bookmarked matches nothing and sends no event, although the remote
        // and in-memory removals have still run.
        val reference = currentBookmarks.firstOrNull { it.id == bookmarkId }
        if (reference != null) {
            changeSubject.accept(BookmarkChange.RemoveBookmark(setOf(reference)))
        }
    }
}

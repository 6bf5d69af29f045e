/*
 * Decorates another DownloadPersonalizationRepository so that resumeDownload runs at most once at
 * a time per content reference, while state and delete calls go straight to the delegate.
 * ContentLockRegistry records a Boolean lock flag per reference under a monitor on the interned id
 * string. resumeDownload acquires that lock on the io scheduler and releases it when the returned
 * stream ends or is disposed. cancelDownload chains an unlock after the delegate's cancel through
 * andThenRun. observeDownloadActions also reshapes each Add action into Downloading updates
 * followed by a final Add.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.component.personalization.DownloadAction
import com.evtetec.extension.rx.andThenRun
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.ModelReference
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

/**
 * Wraps a [DownloadPersonalizationRepository], providing lock semantics based on content references.
 * Only one operation per content reference is allowed.
 * The lock is released when the download, removal, or cancel completes, is disposed, or errors.
 */
class LockedDownloadRepository(
    private val repository: DownloadPersonalizationRepository
) : DownloadPersonalizationRepository {

    private val locks = ContentLockRegistry()

    override fun resumeDownload(contentReference: ModelReference.TypedReference<*>?): Observable<DownloadState> {
        // A denied lock yields an empty Observable, so a second resume for a reference already
        // downloading completes at once with no states. A null reference fails the Single through
        // requireNotNull.
        return locks.whenLockGranted(
            contentReference = contentReference,
            lockGranted = {
                repository.resumeDownload(contentReference)
                    .doOnDispose { locks.unlockContent(contentReference) }
                    .doFinally { locks.unlockContent(contentReference) }
            },
            lockDenied = { Observable.empty() }
        ).flatMapObservable { it }
    }

    override fun observeDownloadActions(): Observable<DownloadAction> {
        // flatMap merges the per-action streams, so several Add actions can be tracked at the same
        // time.
        return repository.observeDownloadActions()
            .flatMap<DownloadAction> { downloadChange ->
                when (downloadChange) {
                    is DownloadAction.Remove -> Observable.just(DownloadAction.Remove(downloadChange.reference))
                    is DownloadAction.Cancel -> Observable.just(DownloadAction.Cancel(downloadChange.reference))
                    is DownloadAction.Downloading -> Observable.just(DownloadAction.Downloading(downloadChange.reference))
                    is DownloadAction.Add -> {
                        // Only forward the addition while the download is active
                        repository.observeDownloadState(downloadChange.reference)
                            .filter {
                                // Other states are dropped, and takeUntil passes COMPLETE_SUCCESS
                                // through and then completes. For example, QUEUED,
                                // INCOMPLETE_EXECUTING, COMPLETE_SUCCESS maps to Downloading,
                                // Downloading, Add, and the inner stream ends.
                                it == DownloadState.COMPLETE_SUCCESS ||
                                    it == DownloadState.INCOMPLETE_EXECUTING ||
                                    it == DownloadState.QUEUED
                            }
                            .takeUntil { it == DownloadState.COMPLETE_SUCCESS }
                            .map {
                                if (it == DownloadState.COMPLETE_SUCCESS) {
                                    DownloadAction.Add(downloadChange.reference)
                                } else {
                                    DownloadAction.Downloading(downloadChange.reference)
                                }
                            }
                    }
                }
            }
    }

    override fun cancelDownload(contentReference: ModelReference.TypedReference<*>?): Completable {
        return repository.cancelDownload(contentReference)
            .andThenRun { locks.unlockContent(contentReference) }
    }

    override fun downloadState(contentReference: ModelReference.TypedReference<*>?): Maybe<DownloadState> {
        return repository.downloadState(contentReference)
    }

    override fun observeDownloadState(contentReference: ModelReference.TypedReference<*>?): Observable<DownloadState> {
        return repository.observeDownloadState(contentReference)
    }

    override fun deleteDownload(contentReference: ModelReference.TypedReference<*>?): Completable {
        return repository.deleteDownload(contentReference)
    }

    /**
     * Registry for locking content by references.
     */
    private class ContentLockRegistry {

        /**
         * Absent and false entries both read as unlocked; unlocking writes false rather than
         * removing the key.
         */
        private val lockedContent = ConcurrentHashMap<ModelReference.TypedReference<*>, Boolean>()

        /**
         * Attempts to lock the given [contentReference].
         * If the content is already locked, [lockDenied] is executed.  Otherwise,
         * the content is locked and [lockGranted] is executed, providing
         * an [R].
         */
        fun <R> whenLockGranted(
            contentReference: ModelReference.TypedReference<*>?,
            lockGranted: () -> R,
            lockDenied: () -> R
        ): Single<R> {
            // The check and the set happen in one synchronized block at subscription time, so two
            // concurrent subscribers for the same id cannot both see the content as unlocked.
            return Single.fromCallable {
                synchronized(lockKey(contentReference)) {
                    if (lockedContent[requireNotNull(contentReference)] == true) {
                        lockDenied.invoke()
                    } else {
                        lockContent(contentReference)
                        lockGranted.invoke()
                    }
                }
            }
                .subscribeOn(Schedulers.io())
        }

        private fun lockKey(contentReference: ModelReference.TypedReference<*>?): String {
            // intern returns one shared String instance per distinct id, so different reference
            // objects with equal ids synchronize on the same monitor.
            return requireNotNull(contentReference).id.intern()
        }

        private fun lockContent(contentReference: ModelReference.TypedReference<*>?) {
            setLockState(contentReference, true)
        }

        fun unlockContent(contentReference: ModelReference.TypedReference<*>?) {
            setLockState(contentReference, false)
        }

        private fun setLockState(contentReference: ModelReference.TypedReference<*>?, value: Boolean) {
            // Takes the same monitor as whenLockGranted, so a release cannot interleave with a
            // check-and-set for that id.
            synchronized(lockKey(contentReference)) {
                lockedContent[requireNotNull(contentReference)] = value
            }
        }
    }
}

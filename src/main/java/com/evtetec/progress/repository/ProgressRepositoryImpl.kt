/*
 * Keeps a map of content progress that is filled from a paged remote fetch and from local saves,
 * and pushes each batch of changes onto a relay as an UpdateProgressEvent. Every public call first
 * subscribes to the source held by syncCompletable, which is built from syncProgress. That sync
 * walks all remote pages, converts each record to a Progress2 and adds only keys the cache lacks.
 * Saves convert Progress2 back to remote records, send them, then write the cache and emit.
 * Lookups by id ignore the parent part of the key.
 */
package com.evtetec.progress.repository

import com.evtetec.api.unison.ProgressApi
import com.evtetec.api.unison.raw.progress.Progress
import com.evtetec.core.ResettableCache
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.configuration.endpoint.RefreshEndpoint
import com.evtetec.extension.rx.andThenRun
import com.evtetec.extension.rx.tryNext
import com.evtetec.log.LogRegistry
import com.evtetec.model.core.ContentIdentifier
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.parse
import com.evtetec.model.core.Progress2
import com.evtetec.model.core.ProgressEvent
import com.evtetec.telx.event.ProblemException
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

/**
 * Default implementation of [ProgressRepository]. This implementation uses the Unison api
 * to fetch and save progress
 */
internal class ProgressRepositoryImpl(
    private val progressApi: ProgressApi,
    private val endpointConfigurationRepository: RefreshEndpoint,
    private val contentReferenceConstructor: (id: String) -> ModelReference.TypedReference<*>,
    private val courier: EventChainNode,
    private val scheduler: Scheduler = Schedulers.io()
) : ProgressRepositoryView {

    /**
     * Keyed by content id plus parent id; remote sync only inserts missing keys while saves
     * overwrite, so a locally saved value is never replaced by a later sync.
     */
    private val progressCache = ConcurrentHashMap<ContentIdentifier, Progress2>()
    /**
     * The source that saveProgress, watchProgress and clear subscribe to before doing their own
     * work; it is created from syncProgress.
     */
    private val syncCompletable = ResettableCache(true) { syncProgress() }
    /**
     * Receives an UpdateProgressEvent, keyed by bare content id, after each non-empty sync and
     * after each successful save.
     */
    private val progressRelay = PublishRelay.create<ProgressEvent>()
    private val refreshRelay = PublishRelay.create<Any>()

    /**
     * Emits one map per remote page: the URL from fetchAllProgress starts the paging walk, and
     * each page's list is converted on its own.
     */
    private fun fetchRemoteProgress() =
        endpointConfigurationRepository.fetchAllProgress()
            .flatMapObservable { baseUrl ->
                Observable.create<List<Progress>> { emitter ->
                    fetchProgressPages(emitter, baseUrl)
                }
            }
            .map { allProgress -> allProgress.toProgressMap() }

    /**
     * Records whose conversion yields null are dropped; if two records share both id and parent
     * id, toMap keeps the later one.
     */
    private fun List<Progress>.toProgressMap(): Map<ContentIdentifier, Progress2> =
        asSequence()
            .mapNotNull { remoteProgress ->
                remoteProgress.toCachedProgress()?.let { cachedProgress ->
                    ContentIdentifier(remoteProgress.contentId, remoteProgress.parent?.id) to cachedProgress
                }
            }
            .toMap()

    /**
     * The returned Completable completes at once while the fetch runs in the background on
     * scheduler, so callers chained after it do not wait for remote data; failures go to courier
     * as a ProblemException instead of failing the caller.
     */
    private fun syncProgress(): Completable =
            Completable.defer {
                val disposeContainer = CompositeDisposable()

                // Across pages the first value for a key wins, because once stored, a later page's
                // duplicate fails the null check; entries from all pages are gathered into one
                // list before any event is emitted.
                fetchRemoteProgress()
                    .flatMapIterable { remoteProgress ->
                        remoteProgress
                            .asSequence()
                            .filter { (contentIdentifier, _) ->
                                progressCache[contentIdentifier] == null
                            }
                            .map { (contentIdentifier, cachedProgress) ->
                                progressCache[contentIdentifier] = cachedProgress
                                contentIdentifier to cachedProgress
                            }
                            .toList()
                    }
                    .toList()
                    .filter { it.isNotEmpty() }
                    .map { progress ->
                        val progressMap = progress.associate { (contentIdentifier, cachedProgress) ->
                            contentIdentifier.id to cachedProgress
                        }
                        // Keys are reduced to the bare id here, so entries with the same id and
                        // different parents collapse to whichever comes last in the list.
                        progressRelay.accept(ProgressEvent.UpdateProgressEvent(progressMap))
                    }
                    .subscribeOn(scheduler)
                    .subscribe({}, { e ->
                        courier.dispatch(ProblemException(e))
                    })
                    .addTo(disposeContainer)

                Completable.complete()
            }

    /**
     * The lookup runs at subscription time and takes the first key whose id matches, ignoring the
     * parent, so with several parents for one id the result follows ConcurrentHashMap iteration
     * order; no match completes empty.
     */
    private fun observeProgressFor(contentIdentifier: String): Maybe<Progress2> {
        return Maybe.create { emitter ->
            val progress = progressCache.keys.firstOrNull { it.id == contentIdentifier }
                    ?.let { progressCache[it] }

            if (!emitter.isDisposed) {
                progress?.let { emitter.onSuccess(it) } ?: emitter.onComplete()
            }
        }
    }

    /**
     * Fetches one page, starting with a null cursor, and recurses from inside the success callback
     * for the next one, so pages are requested strictly one after another and all go to the same
     * emitter.
     */
    private fun fetchProgressPages(emitter: ObservableEmitter<List<Progress>>, url: String, cursor: String? = null) {
        // retry(1) resubscribes once on error, so each page gets at most two attempts before the
        // whole walk errors.
        progressApi.fetchProgress(url, cursor)
            .retry(1)
            .subscribe({ nextProgressPage ->
                emitter.tryNext(nextProgressPage.progress)

                val nextCursor = nextProgressPage.pageInfo?.endCursor

                // Keep requesting pages while the response reports another page and a cursor to it
                if (nextProgressPage.pageInfo?.hasNextPage == true && nextCursor != null) {
                    fetchProgressPages(emitter, url, nextCursor)
                } else {
                    emitter.onComplete()
                }
            }, {
                emitter.onError(it)
            }).let {
                // Binding the page subscription to the emitter lets disposing the outer Observable
                // cancel the in-flight request; RxJava disposes any disposable set on the emitter
                // earlier.
                emitter.setDisposable(it)
            }
    }

    /**
     * Overwrites unconditionally, unlike syncProgress, which only fills keys that are absent.
     */
    private fun updateCache(vararg progress: Pair<ContentIdentifier, Progress2>) {
        progress.forEach { (contentIdentifier, cachedProgress) ->
            progressCache[contentIdentifier] = cachedProgress
        }
    }

    /**
     * Maps each remote variant to its Progress2 counterpart, returning null for anything that
     * cannot be represented so the caller drops it.
     */
    private fun Progress.toCachedProgress(): Progress2? {
        return when (this) {
            is Progress.Fixed -> {
                // NumberFormatException extends IllegalArgumentException, so a non-numeric
                // position or posted time lands in this catch too.
                try {
                    Progress2.Fixed(
                        primaryPosition = position.toInt(),
                        total = total,
                        completed = completed,
                        postedTime = postedTime.toLong()
                    )
                } catch (e: IllegalArgumentException) {
                    LogRegistry.debugSink.log("Error parsing remote fixed progress: $e")
                    null
                }
            }
            is Progress.TimeInterval -> {
                // Only this branch also reports the parse failure to courier instead of just
                // logging it.
                try {
                    Progress2.Time(
                        position = position.toLong(),
                        total = total,
                        isCompleted = completed,
                        postedTime = postedTime.toLong()
                    )
                } catch (e: NumberFormatException) {
                    LogRegistry.debugSink.log("Error parsing remote time interval progress: $e")
                    courier.dispatch(ProblemException("Error parsing remote time interval progress", e))
                    null
                }
            }
            is Progress.Nested -> {
                try {
                    Progress2.Fixed(
                        position = parse(position),
                        total = total,
                        isCompleted = completed,
                        postedTime = postedTime.toLong()
                    )
                } catch (e: IllegalArgumentException) {
                    LogRegistry.debugSink.log("Error parsing remote Nested progress: $e")
                    null
                }
            }
            is Progress.Percent -> {
                // A posted time that is not a valid Long, for example "abc", makes toLongOrNull
                // return null and the whole entry is dropped without logging.
                Progress2.Percent(
                    position = position,
                    isCompleted = completed,
                    postedTime = postedTime.toLongOrNull() ?: return null
                )
            }
            is Progress.Completed -> Progress2.Completed(
                    isCompleted = completed,
                    postedTime = postedTime.toLongOrNull() ?: return null
            )
            Progress.Invalid -> null
        }
    }

    /**
     * Inverse of toCachedProgress for upload; parent is always sent as null and the origin fields
     * are copied onto every record.
     */
    private fun Pair<ContentIdentifier, Progress2>.toRemoteProgress(
        origin: String?,
        originId: String?
    ): Progress {
        val (contentIdentifier, cachedProgress) = this

        return when (cachedProgress) {
            is Progress2.Fixed -> {
                // A Fixed value carrying a secondaryPosition is sent as Nested with its full
                // position; otherwise only primaryPosition goes out as Fixed.
                if (cachedProgress.secondaryPosition != null) {
                    Progress.Nested(
                        contentId = contentIdentifier.id,
                        completed = cachedProgress.isCompleted,
                        postedTime = cachedProgress.postedTime.toString(),
                        parent = null,
                        position = cachedProgress.position.toString(),
                        total = cachedProgress.total.toInt(),
                        origin = origin,
                        originId = originId
                    )
                } else {
                    Progress.Fixed(
                        contentId = contentIdentifier.id,
                        completed = cachedProgress.isCompleted,
                        postedTime = cachedProgress.postedTime.toString(),
                        parent = null,
                        position = cachedProgress.primaryPosition.toString(),
                        total = cachedProgress.total.toInt(),
                        origin = origin,
                        originId = originId
                    )
                }
            }
            is Progress2.Time -> Progress.TimeInterval(
                contentId = contentIdentifier.id,
                completed = cachedProgress.isCompleted,
                postedTime = cachedProgress.postedTime.toString(),
                parent = null,
                position = cachedProgress.position.toLong().toString(),
                total = cachedProgress.total.toLong(),
                origin = origin,
                originId = originId
            )
            is Progress2.Percent -> Progress.Percent(
                contentId = contentIdentifier.id,
                completed = cachedProgress.isCompleted,
                postedTime = cachedProgress.postedTime.toString(),
                parent = null,
                position = cachedProgress.position,
                origin = origin,
                originId = originId
            )
            is Progress2.Completed -> Progress.Completed(
                    contentId = contentIdentifier.id,
                    completed = cachedProgress.isCompleted,
                    postedTime = cachedProgress.postedTime.toString(),
                    parent = null,
                    origin = origin,
                    originId = originId
            )
        }
    }

    /**
     * Whatever refreshAuthSession yields is passed as the first argument to the API save, together
     * with all items converted into one list.
     */
    private fun saveProgressRemote(
        vararg progress: Pair<ContentIdentifier, Progress2>,
        originType: String?,
        originId: String?
    ): Completable {
        return endpointConfigurationRepository.refreshAuthSession()
            .flatMapCompletable { progressApi.saveProgress(it, progress.map { it.toRemoteProgress(originType, originId) }) }
    }

    /**
     * Steps run in order: the sync source, the remote save, the cache write, then the relay event;
     * if the remote save fails, the cache and relay are left untouched.
     */
    override fun saveProgress(
        vararg progress: Pair<ContentIdentifier, Progress2>,
        originType: String?,
        originId: String?
    ): Completable =
        syncCompletable.getCachedSource()
            .andThen(saveProgressRemote(*progress, originType = originType, originId = originId))
            .andThen( Completable.fromAction {
                updateCache(*progress)
            })
            .andThenRun {
                // Items sharing an id but with different parents collapse to the last one in this
                // map.
                progressRelay.accept(ProgressEvent.UpdateProgressEvent(progress.associate { (contentIdentifier, progress) ->
                    contentIdentifier.id to progress
                }))
            }

    /**
     * Because syncProgress completes before its fetch ends, this lookup can run before remote
     * entries reach the cache and then complete empty.
     */
    override fun watchProgress(contentIdentifier: String): Maybe<Progress2> =
        syncCompletable.getCachedSource().andThen(observeProgressFor(contentIdentifier))

    override fun clear() {
        // Subscribes with no callbacks, so only the sync's side effects take place here.
        syncCompletable.getCachedSource().subscribe()
    }
}

/*
 * Decides from scroll reports when the feed should request its next page, and sends an AppendPage
 * intent at most once per paging state. Each onPageServed call becomes an Event pushed through a
 * subject. The subject's chain keeps only events near the end that carry a next page token and a
 * paging info instance different from the last served one. The last served event, stamped with its
 * time, is the shared state. A repeat of the same token within loadingTimeoutMillis is delayed for
 * the rest of that window, and a newer event or a lifecycle pause cancels the pending delay.
 */
package com.evtetec.componentfeed.view.compose

import android.annotation.SuppressLint
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.evtetec.componentfeed.data.ComponentFeedRequestParameters
import com.evtetec.componentfeed.data.PageRequest
import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.componentfeed.viewmodel.FeedConfiguration
import com.evtetec.componentfeed.viewmodel.NextPageState
import com.evtetec.filterMenu.service.getActiveFilters
import com.evtetec.sortMenu.service.findSelectedOption
import com.evtetec.viewMenu.service.viewOptionsOf
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

@SuppressLint("CheckResult")
class NextPagePrefetcher internal constructor(
    private val prefetchDistance: Int,
    private val produceIntent: (ComponentFeedEvent) -> Unit,
    private val lifecycle: Lifecycle,
    private val mainThreadScheduler: Scheduler,
) {

    /**
     * Delivers delayed requests on the Android main-thread scheduler.
     */
    constructor(
        prefetchDistance: Int,
        produceIntent: (ComponentFeedEvent) -> Unit,
        lifecycle: Lifecycle,
    ) : this(prefetchDistance, produceIntent, lifecycle, AndroidSchedulers.mainThread())

    /**
     * The last event that produced a request, with servedAt set; null until the first page is
     * requested. Both the change check and the throttle compare against it.
     */
    private var lastEvent: Event? = null

    /**
     * The filters run in order on each report. switchMapMaybe drops a still-delayed request when a
     * newer event passes the filters, so only the latest one can be served.
     */
    private val events = PublishSubject.create<Event>().also {
        it.filter { event -> isWithinPrefetchDistance(event) }
            .filter { event -> hasNextPageToken(event) }
            .filter { event -> hasNextPageChanged(event) }
            .switchMapMaybe { event -> nextPageRequest(event) }
            .subscribe { event -> onNextPage(event) }
    }

    /**
     * True once the index is within prefetchDistance of the end. With 30 items and a distance of
     * 5, index 25 passes and index 24 does not.
     */
    private fun isWithinPrefetchDistance(event: Event): Boolean =
        event.itemCount - prefetchDistance <= event.forIndex

    private fun hasNextPageChanged(event: Event): Boolean {
        val currentConfiguration = event.configuration
        // Compares by reference, so a new paging info object passes even if it holds the same
        // token, while repeated reports for the same object are dropped.
        return currentConfiguration.pagingInfo !== lastEvent?.configuration?.pagingInfo
    }

    private fun hasNextPageToken(event: Event) =
        !event.configuration.nextPage.isNullOrBlank()

    private fun nextPageRequest(event: Event): MaybeSource<Event> = Maybe.just(event)
        .throttleIfRecent(event)

    private fun Maybe<Event>.throttleIfRecent(event: Event): Maybe<Event> {
        val token = requireNotNull(event.configuration.nextPage)
        val lastEvent = lastEvent
        // Time left in the window: served at 1000 ms and checked at 4000 ms, 10000 − 3000 leaves
        // 7000 ms of delay.
        val timeoutRemaining = loadingTimeoutMillis -
            (SystemClock.elapsedRealtime() - lastEvent?.servedAt.unboxOrZero())
        // Only a repeat of the same token inside the window is delayed. A new token, or the very
        // first request, goes through at once.
        return if (lastEvent != null &&
            lastEvent.configuration.nextPage == token &&
            timeoutRemaining > 0
        ) {
            delay(timeoutRemaining, TimeUnit.MILLISECONDS)
                .observeOn(mainThreadScheduler)
                .disposeWithLifecycle(lifecycle)
        } else {
            this
        }
    }

    // Disposes the subscription when the lifecycle pauses, or right away if it is not resumed when subscribed
    private fun <T> Maybe<T>.disposeWithLifecycle(lifecycle: Lifecycle): Maybe<T> {
        // The ref lets the pause observer reach the subscription, which exists only once
        // doOnSubscribe has run.
        val subscription = Ref.ObjectRef<Disposable?>()
        val observer = DisposeOnPauseObserver(subscription, lifecycle)
        // The observer is removed on success, error and disposal alike, so it does not stay
        // registered after the request ends.
        return doOnSubscribe {
            subscription.element = it
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                lifecycle.addObserver(observer)
            } else {
                it.dispose()
            }
        }.doOnSuccess { lifecycle.removeObserver(observer) }
            .doOnError { lifecycle.removeObserver(observer) }
            .doOnDispose { lifecycle.removeObserver(observer) }
    }

    private fun onNextPage(event: Event) {
        val nextPageToken = requireNotNull(event.configuration.nextPage)
        produceIntent(
            ComponentFeedEvent.AppendPage(
                requestParameters = ComponentFeedRequestParameters(
                    dataSource = event.configuration.topOverlay,
                    filters = event.configuration.filterOptionsState.getActiveFilters(),
                    sortOption = event.configuration.sortOptionsState.findSelectedOption(),
                    viewOptions = event.configuration.viewOptionsState.viewOptionsOf(),
                    pageRequestParameters = PageRequest.NonInitial(nextPageToken),
                ),
                requestPageId = nextPageToken,
            ),
        )
        // Stored after the intent is sent. The timestamp starts the throttle window, and its
        // paging info is the one later events must differ from.
        lastEvent = event.copy(servedAt = SystemClock.elapsedRealtime())
    }

    private class DisposeOnPauseObserver(

        private val subscription: Ref.ObjectRef<Disposable?>,

        private val lifecycle: Lifecycle,
    ) : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            // Disposing the delayed request on pause stops it from firing while the screen is not
            // resumed; the observer then unregisters itself.
            subscription.element?.dispose()
            lifecycle.removeObserver(this)
        }
    }

    /**
     * Null for any paging state other than HasNextPage.
     */
    private val FeedConfiguration.nextPage: String?
        get() = (pagingInfo as? NextPageState.HasNextPage)?.nextPage

    /**
     * Kick off the next page fetch if the user has scrolled to\close to the last item in the current
     * content and there is a next page.
     *
     * @param atIndex The current index that the user has scrolled to.
     * @param itemCount The total number of items in the current content.
     * @param withConfiguration Any changes where there is a new paging info instance (or there wasn't one
     * originally) will prime the next page for a fetch when the user is at the trigger component (the prefetch distance)
     * from the end of the content.
     */
    fun onPageServed(atIndex: Int, itemCount: Int, withConfiguration: FeedConfiguration) {
        // Every report is pushed, duplicates included; the filters in the chain decide whether it
        // leads to a request.
        events.onNext(Event(atIndex, itemCount, withConfiguration))
    }

    private data class Event(
        val forIndex: Int,
        val itemCount: Int,
        val configuration: FeedConfiguration,
        val servedAt: Long? = null,
    )

    /**
     * A null servedAt counts as zero. It only feeds the arithmetic, since the throttle also checks
     * lastEvent for null.
     */
    private fun Long?.unboxOrZero(): Long = this ?: 0L
}

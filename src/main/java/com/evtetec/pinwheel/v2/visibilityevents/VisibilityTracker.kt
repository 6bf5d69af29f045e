package com.evtetec.pinwheel.v2.visibilityevents

import android.graphics.Rect
import android.view.View
import androidx.annotation.UiThread
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Keeps track of the visibility state of recycler view items.
 *
 * @param computationScheduler scheduler for running processing logic (compute the scroll event triggers)
 * @param mainThreadScheduler scheduler for running listener methods (think observeOn(AndroidSchedulers.mainThread()))
 */
class VisibilityTracker @JvmOverloads constructor(computationScheduler: Scheduler, mainThreadScheduler: Scheduler): RecyclerView.OnScrollListener(), ViewRemovalListener {
    private val visibilityEvents: PublishSubject<VisibilityEvent> = PublishSubject.create()
    private val scrollState: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    private val scrollDirections: PublishSubject<ScrollDirection> = PublishSubject.create()
    /**
     * Weak keys let a view and its state drop out once the view is no longer referenced elsewhere.
     */
    private val viewStates: MutableMap<View, VisibilityData> = WeakHashMap()
    /**
     * Shared scratch rect for measureVisibleHeight, so measuring must stay on the UI thread.
     */
    private val visibleRect = Rect()

    /**
     * The snapshot in the first map runs on the thread that emits the scroll, before observeOn, so
     * views are read there. Only the copied PipelineViewData reaches the computation scheduler.
     */
    init {
        // Create the central RX visibility pipeline (the heart of the computation)
        scrollDirections
                .map { direction: ScrollDirection ->
                    buildDirectionPairs(direction)
                }
                .observeOn(computationScheduler)
                .flatMapIterable { listOfPairs ->
                    listOfPairs
                }
                .flatMap { pair ->
                    computeEvent(pair)
                }
                .observeOn(mainThreadScheduler)
                .doOnNext { pair ->
                    notifyListener(pair)
                }
                .map { pair ->
                    extractEvent(pair)
                }
                .subscribe(visibilityEvents)
    }

    private fun extractEvent(pair: Pair<WeakReference<VisibilityEventListener>?, VisibilityEvent>) : VisibilityEvent {
        return pair.second
    }

    /**
     * Calls the listener from the [VisibilityData] object if one was set.
     */
    private fun notifyListener(pair: Pair<WeakReference<VisibilityEventListener>?, VisibilityEvent>) {
        val listenerRef = pair.first
        val event = pair.second
        listenerRef?.get()?.onVisibilityEvent(event)
    }

    private fun computeEvent(pair: Pair<ScrollDirection, PipelineViewData>): ObservableSource<Pair<WeakReference<VisibilityEventListener>?, VisibilityEvent>> {
        val direction = pair.first
        val pipelineViewData = pair.second
        // The change is measured against the fraction stored by the previous scroll, and that
        // stored value is replaced before the event is chosen. An unchanged fraction counts as not
        // increased.
        val event = synchronized(pipelineViewData.data) {
            val newFraction = calculateVisibleFraction(pipelineViewData)
            val percentageChange = newFraction - pipelineViewData.data.visibilityPercent
            val visibilityPercentageIncreased = percentageChange > 0f
            pipelineViewData.data.visibilityPercent = newFraction
            createEvent(pipelineViewData, newFraction, visibilityPercentageIncreased, direction)
        }
        return if (event == null) {
            Observable.empty()
        } else {
            Observable.just(Pair(pipelineViewData.data.listener, event))
        }
    }

    private fun buildDirectionPairs(direction: ScrollDirection) = snapshotViewStates().map {
        pipelineViewData -> Pair(direction, pipelineViewData)
    }

    /*
     * Takes a snapshot of the metrics needed and returns them in data objects so that the background
     * processing doesn't access the views. The items are sorted by their timestamp.
     */
    @UiThread
    private fun snapshotViewStates(): List<PipelineViewData> {
        // Views are processed oldest timestamp first, so within one scroll their events come out
        // in that order.
        return viewStates.entries.asSequence().sortedWith(TimestampComparator()).map { entry ->
            PipelineViewData(entry.value, entry.key.height, measureVisibleHeight(entry.key))
        }.toList()
    }

    private fun calculateVisibleFraction(pipelineViewData: PipelineViewData): Float {
        // A zero or negative height gives 0 instead of dividing by it. Example: 120 visible of 400
        // gives 0.3.
        return if(0f < pipelineViewData.height) {
            pipelineViewData.visibleHeight.toFloat() / pipelineViewData.height.toFloat()
        } else 0f
    }


    /*
     * Performs the state transition matching the visible fraction and returns the resulting event (if any).
     */
    private fun createEvent(pipelineViewData: PipelineViewData, visiblePercent: Float,
                            @Suppress("LocalVariableName") increased: Boolean,
                            @Suppress("LocalVariableName") direction: ScrollDirection): VisibilityEvent? {
        // The checks run in order, which gives these bands: below 0.05, 0.05 to below 0.2, 0.2 to
        // below 0.5, above 0.999 full, and 0.5 to 0.999 above half. The full check comes before
        // the 0.5 check so that a full view never reports above half.
        return when {
            visiblePercent < 0.05f -> createNearlyHiddenEvent(pipelineViewData.data, increased, direction)
            visiblePercent < 0.2f -> createTwentyVisibilityEvent(pipelineViewData.data, direction)
            visiblePercent < 0.5f -> createHalfVisibilityEvent(pipelineViewData.data, direction)
            0.999f < visiblePercent -> createFullEvent(pipelineViewData.data, direction)
            0.5f <= visiblePercent -> createAboveHalfEvent(pipelineViewData.data, direction)
            else -> null
        }
    }

    /*
     * Moves the view to the "below 50%" state. Coming from the invisible state this is an appearance,
     * coming from a higher state it is a drop below half.
     */
    private fun createHalfVisibilityEvent(data: VisibilityData, direction: ScrollDirection): VisibilityEvent? {
        val transition = data.updateState(VisibilityState.VISIBLE_BELOW_50_PERCENT)
        // Rising from the below-20 state also updates the state but emits nothing. Only a rise
        // from INVISIBLE counts as an appearance.
        return when {
            transition.isIncrease() && VisibilityState.INVISIBLE == transition.oldState -> {
                @Suppress("RedundantExplicitType")
                val appearEvent: VisibilityEvent = VisibilityEvent.AppearedEvent(data.data, direction)
                appearEvent
            }
            transition.isDecrease() -> VisibilityEvent.BelowHalfVisibleEvent(data.data, direction)
            else -> null
        }
    }

    /*
     * Moves the view to the "below 20%" state. Coming from the invisible state this is an appearance,
     * coming from a higher state it is a drop below twenty percent.
     */
    private fun createTwentyVisibilityEvent(data: VisibilityData, direction: ScrollDirection): VisibilityEvent? {
        val transition = data.updateState(VisibilityState.VISIBLE_BELOW_20_PERCENT)
        return when {
            transition.isIncrease() && VisibilityState.INVISIBLE == transition.oldState -> {
                @Suppress("RedundantExplicitType")
                val appearEvent: VisibilityEvent = VisibilityEvent.AppearedEvent(data.data, direction)
                appearEvent
            }
            transition.isDecrease() -> VisibilityEvent.BelowTwentyVisibleEvent(data.data, direction)
            else -> null
        }
    }

    /*
     * Moves the view to the "above 50%" state and returns an event only when coming from a lower state.
     */
    private fun createAboveHalfEvent(data: VisibilityData, scrollDirection: ScrollDirection): VisibilityEvent? {
        // Dropping from full to this state emits nothing.
        val transition = data.updateState(VisibilityState.VISIBLE_ABOVE_50_PERCENT)
        return when {
            transition.isIncrease() -> VisibilityEvent.AboveHalfVisibleEvent(data.data, scrollDirection)
            else -> null
        }
    }

    /*
     * Moves the view to the fully visible state and returns an event only when coming from a lower state.
     */
    private fun createFullEvent(data: VisibilityData, direction: ScrollDirection): VisibilityEvent? {
        val transition = data.updateState(VisibilityState.VISIBLE_FULL)
        return when {
            transition.isIncrease() -> VisibilityEvent.FullyVisibleEvent(data.data, direction)
            else -> null
        }
    }

    /*
     * Below 5% the view counts as appearing when its visible part grows and it was invisible before,
     * and as disappearing when its visible part shrinks and it was visible before.
     */
    private fun createNearlyHiddenEvent(data: VisibilityData, visibilityPercentageIncreased: Boolean,
                                        scrollDirection: ScrollDirection): VisibilityEvent? {
        // Because of short-circuiting, the state only moves to below 20 when the fraction grew. In
        // that case AppearedEvent fires whenever the move is an increase. Otherwise the state
        // moves to INVISIBLE. Example: a fraction that stays at 0.03 while in the below-20 state
        // moves the state to INVISIBLE and emits DisappearedEvent.
        return if (visibilityPercentageIncreased && data.updateState(VisibilityState.VISIBLE_BELOW_20_PERCENT)
                        .isIncrease()) {
            VisibilityEvent.AppearedEvent(data.data, scrollDirection)
        } else if (!visibilityPercentageIncreased && data.updateState(VisibilityState.INVISIBLE).isDecrease()) {
            VisibilityEvent.DisappearedEvent(data.data, scrollDirection)
        } else null
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun resetVisibilityFractions() {
        // Works on a copy of the entries. After the reset, the next scroll reports visible views
        // as appearing again.
        viewStates.entries.toList().map { it.value }.map {
            synchronized(it) {
                it.visibilityPercent = 0f
                it.updateState(VisibilityState.INVISIBLE)
            }
        }
    }

    /**
     * Stops tracking the given view.
     */
    override fun onViewRemoved(view: View) {
        viewStates.remove(view)
    }

    /*
     * Height of the part of the view that is visible on screen, or 0 if none is.
     */
    @UiThread
    private fun measureVisibleHeight(view: View) : Int {
        // Returns 0 when the view is detached, has no height, or has no part on screen.
        if (!view.isAttachedToWindow || 0 == view.height || !view.getGlobalVisibleRect(visibleRect)) return 0

        return visibleRect.height()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Stores the latest state. The default is 0, which is RecyclerView's idle state.
        scrollState.onNext(newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val direction = if (dy >= 0) ScrollDirection.DOWN else ScrollDirection.UP
        scrollDirections.onNext(direction)
    }

    /*
     * Orders the tracked entries by their timestamp, oldest first.
     */
    private class TimestampComparator :
            Comparator<MutableMap.MutableEntry<View, VisibilityData>> {
        override fun compare(left: MutableMap.MutableEntry<View, VisibilityData>?,
                             right: MutableMap.MutableEntry<View, VisibilityData>?): Int {
            // compareValues puts null before any value.
            return compareValues(left?.value?.timestamp, right?.value?.timestamp)
        }

    }
}

package com.evtetec.pinwheel.v2

import androidx.recyclerview.widget.DiffUtil
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor

/**
 * Extends [PinwheelAdapter] to produce a [PrefetchSignal] stream which can be used by consumers to
 * prefetch the next page of data when [itemCount] - last accessed position <= [prefetchDistance].
 * @param prefetchDistance indicates how many items remaining will trigger another prefetch emission
 */
class PrefetchingAdapter<ItemType, EventType : Any>(
    private val prefetchDistance: Int,
    itemAdapters: Set<ItemAdapter<ItemType, *, *>>,
    diffUtilItemCallback: DiffUtil.ItemCallback<AdapterItem<out ItemType, EventType, *>>,
    diffBackgroundThreadExecutor: Executor? = null
) : PinwheelAdapter<ItemType, EventType>(
    itemAdapters,
    diffUtilItemCallback,
    diffBackgroundThreadExecutor
) {
    private val prefetchSignals = PublishSubject.create<PrefetchSignal>()
    /**
     * Observable stream of [PrefetchSignal] objects.
     */
    fun getPrefetchSignals(): Observable<PrefetchSignal> = prefetchSignals.hide()

    /**
     * Kept so a list change can re-check the distance from the last bound position.
     */
    private var lastAccessedPosition = 0

    override fun onCurrentListChanged(
        previousList: MutableList<AdapterItem<out ItemType, EventType, *>>,
        currentList: MutableList<AdapterItem<out ItemType, EventType, *>>
    ) {
        if (currentList.isNotEmpty()) {
            // Clamped when the list shrinks: last position 8 with a new list of 5 checks position
            // 4.
            onPositionAccessed(Math.min(lastAccessedPosition, currentList.size - 1))
        } else {
            // An empty list resets without signalling.
            lastAccessedPosition = 0
        }
    }

    override fun onBindViewHolder(holder: PinwheelViewHolder, position: Int) {
        // Checked before binding, so the signal fires even if binding throws.
        onPositionAccessed(position)
        super.onBindViewHolder(holder, position)
    }

    private fun onPositionAccessed(accessedPosition: Int) {
        // Signals when itemCount - position <= prefetchDistance: distance 5 and 20 items signal at
        // positions 15 to 19, once per bind.
        if (prefetchDistance + accessedPosition - itemCount >= 0) {
            prefetchSignals.onNext(PrefetchSignal)
        }
        lastAccessedPosition = accessedPosition
    }

    // object instead of class since this holds no data and only has one instance
    object PrefetchSignal
}

/*
 * Shows a list of AdapterItems in a RecyclerView. ListAdapter diffs submitted lists, and when no
 * executor is given, AsyncDifferConfig falls back to its own background executor. Each item's view
 * type is its ItemAdapter's layoutRes. Holders come from a ViewHolderFactory, which reuses a
 * cached holder before inflating a new one. The adapter's registry and cache methods delegate to
 * that same factory. On bind, the item's event stream is subscribed and forwarded into one shared
 * subject. Each holder's subscription is recorded so that rebinding or recycling ends the previous
 * one.
 */
package com.evtetec.pinwheel.v2

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.evtetec.pinwheel.v2.visibilityevents.ViewRemovalListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor

open class PinwheelAdapter<ItemType, EventType : Any>(
    itemAdapters: Set<ItemAdapter<ItemType, *, *>>,
    diffUtilItemCallback: DiffUtil.ItemCallback<AdapterItem<out ItemType, EventType, *>>,
    diffBackgroundThreadExecutor: Executor? = null,
    private val visibilityEventsGeneratorRegistry: ViewRemovalListener? = null
) :
    ListAdapter<AdapterItem<out ItemType, EventType, *>, PinwheelViewHolder>(
        AsyncDifferConfig.Builder(diffUtilItemCallback)
            .setBackgroundThreadExecutor(diffBackgroundThreadExecutor)
            .build()
    ),
    ItemAdapterRegistry,
    ViewHolderCache
{
    private val viewHolderFactory = ViewHolderFactory(
        DefaultItemAdapterRegistry(itemAdapters),
        ConcurrentViewHolderCache()
    )

    private val disposables = CompositeDisposable()
    private val eventSubject = PublishSubject.create<EventType>()
    // hide exposes the subject only as an Observable, so consumers cannot push events into it.
    val events: Observable<EventType>
        get() = eventSubject.hide()
    private val viewHolderDisposables = mutableMapOf<PinwheelViewHolder, Disposable>()

    override fun pollCachedViewHolder(itemAdapter: ItemAdapter<*, *, *>): PinwheelViewHolder? =
        viewHolderFactory.pollCachedViewHolder(itemAdapter)

    override fun registerItemAdapter(itemAdapter: ItemAdapter<*, *, *>): Boolean =
        viewHolderFactory.registerItemAdapter(itemAdapter)

    override fun findItemAdapter(itemType: Int): ItemAdapter<*, *, *>? =
        viewHolderFactory.findItemAdapter(itemType)

    // With the default AdapterItem identifier, the item ID is the data's hashCode, so equal data
    // gives equal IDs.
    override fun getItemId(position: Int) = getItem(position).identifier()

    override fun getItemViewType(position: Int) = getItem(position).itemAdapter.layoutRes

    open fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): PinwheelViewHolder =
        viewHolderFactory.createViewHolder(viewGroup, viewType)

    fun releaseAll() {
        disposables.clear()
        // clear disposes every subscription but leaves the composite usable for later binds. Every
        // holder recorded by a bind then gets onRecycled.
        viewHolderDisposables.forEach { it.key.onRecycled() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PinwheelViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: PinwheelViewHolder, position: Int) {
        // Clean up any previous holder disposables.
        viewHolderDisposables[holder]?.let { disposables.remove(it) }
        getItem(position).observeEvents(holder)
            .subscribe { eventSubject.onNext(it) }
            .let { viewHolderDisposables[holder] = it.addTo(disposables) }

    }

    override fun onViewRecycled(viewHolder: PinwheelViewHolder) {
        // The subscription is ended first, then the optional listener learns the view left, and
        // finally the holder resets itself.
        viewHolderDisposables[viewHolder]?.let { disposables.remove(it) }
        visibilityEventsGeneratorRegistry?.onViewRemoved(viewHolder.itemView)
        viewHolder.onRecycled()
    }
}

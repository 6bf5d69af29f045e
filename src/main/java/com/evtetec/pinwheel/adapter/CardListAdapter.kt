/*
 * A ListAdapter for content items that leaves view creation to an AdapterDelegate and binding to
 * each item. The view type is the delegate's index for the class of the item's itemAdapter, and
 * onCreateViewHolder passes that index back to the delegate. Binding gives every item the shared
 * event subject, which onCardEvent exposes as a read-only observable. Diffing uses
 * CardDiffCallback on the given executor, or the library default when that executor is null.
 */
package com.evtetec.pinwheel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.pinwheel.adapter.delegate.AdapterDelegate
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.data.PinwheelDataItem
import com.evtetec.pinwheel.data.bindDataItem
import com.evtetec.pinwheel.view.BasePinwheelItem
import com.evtetec.pinwheel.viewholder.PinwheelViewHolder
import com.melrolio.pinwheel.data.ContentItem
import io.reactivex.Observable
import java.util.concurrent.Executor

open class CardListAdapter(
    adapterDelegate: AdapterDelegate<in Class<out BasePinwheelItem<*>>>,
    cardEventsPublisher: io.reactivex.subjects.PublishSubject<Event> = io.reactivex.subjects.PublishSubject.create(),
    diffBackgroundThreadExecutor: Executor? = null
) : ListAdapter<PinwheelDataItem<out ContentItem>, PinwheelViewHolder>(
    AsyncDifferConfig.Builder(CardDiffCallback())
        .setBackgroundThreadExecutor(diffBackgroundThreadExecutor)
        .build()
) {

    /**
     * The cast lets the delegate be called with the class of any item adapter.
     */
    private val adapterDelegate = adapterDelegate as AdapterDelegate<Class<out BasePinwheelItem<*>>>
    private val cardEvents = cardEventsPublisher

    val onCardEvent: Observable<Event>
        get() = cardEvents.hide()

    override fun getItemId(position: Int): Long {
        val dataItem = getItem(position)
        // Different content ids whose hashes collide get the same item id.
        return dataItem.data.id.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val dataItem = getItem(position)
        return adapterDelegate.indexOfViewType(dataItem.itemAdapter.javaClass)
    }

    override fun onBindViewHolder(viewHolder: PinwheelViewHolder, position: Int) {
        val dataItem = getItem(position)
        dataItem.bindDataItem(viewHolder, cardEvents)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PinwheelViewHolder {
        return adapterDelegate.createViewHolder(parent, viewType)
    }

    override fun onViewRecycled(holder: PinwheelViewHolder) {
        super.onViewRecycled(holder)

        // When the position is NO_POSITION or lies past the current list's end, the item adapter
        // is not told about the recycling.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION && currentList.size > position) {
            val dataItem = getItem(position)
            dataItem.itemAdapter.onViewHolderRecycled(holder)
        }
    }

}

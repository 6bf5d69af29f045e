/*
 * Maps keys of type K to item adapters and builds view holders for them. The integer view type is
 * a key's index in viewTypes, whose order starts from the iteration order of the map passed in and
 * grows as keys are registered. Creation first takes a holder from cachedViewHolders and otherwise
 * asks the key's adapter for a new one. An unregistered key throws IllegalStateException.
 */
package com.evtetec.pinwheel.adapter.delegate

import android.view.ViewGroup
import com.evtetec.log.LogRegistry
import com.evtetec.pinwheel.view.BasePinwheelItem
import com.evtetec.pinwheel.viewholder.PinwheelViewHolder

open class AdapterDelegate<K>(
  itemAdapterDictionary: MutableMap<K, BasePinwheelItem<*>>
) {
    private val itemAdapters = itemAdapterDictionary
    private val viewTypes: MutableList<K> = itemAdapterDictionary.keys.toMutableList()

    private val cachedViewHolders = mutableMapOf<K, MutableList<PinwheelViewHolder>>()
    private fun takeCachedViewHolder(viewType: K): PinwheelViewHolder? {
        return cachedViewHolders[viewType]?.takeAt(0)
    }

    // Removes and returns the element at the given index, or null when there is none
    private fun <E> MutableList<E>.takeAt(index: Int): E? {
        // getOrNull gives null on an empty list, and the cast lets that null reach remove, which
        // then drops nothing.
        val item = getOrNull(index)
        (this as MutableCollection<E?>).remove(item)
        return item
    }

    private fun throwUnregisteredType(viewType: K): Nothing {
        throw IllegalStateException("viewType: $viewType, is not registered with this adapter")
    }

    fun createViewHolder(viewGroup: ViewGroup, viewType: Int): PinwheelViewHolder {
        // viewType is an index, so with keys [A, B] a viewType of 1 resolves to B. An index
        // outside viewTypes throws IndexOutOfBoundsException.
        return createViewHolderForType(viewGroup, viewTypes[viewType])
    }

    open fun createViewHolderForType(viewGroup: ViewGroup, viewType: K): PinwheelViewHolder {
        return this.takeCachedViewHolder(viewType)?.also {
            LogRegistry.warningSink.log("returning cached view, viewType: $viewType")
        } ?: run {
            LogRegistry.warningSink.log("onCreateViewHolder: viewType: $viewType")
            itemAdapters[viewType]?.let {
                it.createViewHolder(viewGroup.context, viewGroup).also {
                    // Only freshly created holders get onRecycled here. A cached holder is
                    // returned as it was taken.
                    it.onRecycled()
                }
            } ?: throwUnregisteredType(viewType)
        }
    }

    open fun getItemAdapter(itemType: K): BasePinwheelItem<*>? {
        return itemAdapters[itemType]
    }

    fun registerItemAdapter(viewType: K, pinwheelItemAdapter: BasePinwheelItem<*>) {
        itemAdapters[viewType] = pinwheelItemAdapter
        // Appending keeps existing indices stable. A key registered twice appears twice in
        // viewTypes, and indexOfViewType reports its first index.
        viewTypes.add(viewType)
    }

    open fun indexOfViewType(itemType: K): Int {
        return viewTypes.indexOf(itemType)
    }
}

package com.evtetec.pinwheel.v2

import android.view.ViewGroup

/**
 * Default implementation of [ItemAdapterRegistry] and [ViewHolderCache].  This class also acts as
 * the factory for creating ViewHolder objects using the injected version of the aforementioned
 * abstractions.
 */
class ViewHolderFactory(
    private val itemAdapterRegistry: ItemAdapterRegistry,
    private val viewHolderCache: ViewHolderCache
) : ItemAdapterRegistry by itemAdapterRegistry, ViewHolderCache by viewHolderCache {

    /**
     * Ensure the [ItemAdapterRegistry] has an item for the specified View type or an
     * [IllegalArgumentException] is thrown. A cached ViewHolder is returned when the
     * [ViewHolderCache] has one, otherwise a new one is created.
     */
    fun createViewHolder(viewGroup: ViewGroup, viewType: Int): PinwheelViewHolder {
        // viewType is the layoutRes from getItemViewType, so it maps straight to the adapter.
        val itemAdapter = findItemAdapter(viewType)
            ?: throw IllegalArgumentException("Cannot create ViewHolder for unregistered type: $viewType")
        // A cached holder is reused without inflating; otherwise a new view is inflated with the
        // parent's context.
        return pollCachedViewHolder(itemAdapter) ?: itemAdapter.createViewHolder(viewGroup.context, viewGroup)
    }
}

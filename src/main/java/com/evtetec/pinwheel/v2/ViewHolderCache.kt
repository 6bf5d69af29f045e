/*
 * Supplies a reusable holder for an item adapter, or null when none is available.
 */
package com.evtetec.pinwheel.v2

/**
 * Abstract cache provider.
 */
interface ViewHolderCache {
    fun pollCachedViewHolder(itemAdapter: ItemAdapter<*, *, *>): PinwheelViewHolder?
}

/*
 * Keeps one thread-safe queue of spare holders per item adapter. Polling removes the head of that
 * adapter's queue, or yields null when it has no queue or the queue is empty, and logs the
 * remaining size.
 */
package com.evtetec.pinwheel.v2

import com.evtetec.log.LogRegistry
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class ConcurrentViewHolderCache : ViewHolderCache {
    private val queuesByAdapter = ConcurrentHashMap<ItemAdapter<*, *, *>, ConcurrentLinkedQueue<PinwheelViewHolder>>()

    override fun pollCachedViewHolder(itemAdapter: ItemAdapter<*, *, *>): PinwheelViewHolder? {
        val queue = queuesByAdapter[itemAdapter]
        return queue?.poll().also {
            LogRegistry.warningSink.log("Returning cached ViewHolder $it for: $itemAdapter.  Instances remaining in cache: ${queue?.size}")
        }
    }
}

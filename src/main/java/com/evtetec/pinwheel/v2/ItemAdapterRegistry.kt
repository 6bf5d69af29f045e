package com.evtetec.pinwheel.v2

/**
 * Abstracts lookup of [ItemAdapter] objects
 */
interface ItemAdapterRegistry {
    /**
     * Returns false when the layoutRes is already taken.
     */
    fun registerItemAdapter(itemAdapter: ItemAdapter<*, *, *>): Boolean
    fun findItemAdapter(itemType: Int): ItemAdapter<*, *, *>?
}

/*
 * Finds item adapters by layoutRes, which PinwheelAdapter also uses as the view type. At
 * construction, associateBy keeps the last adapter for each layoutRes. Later registration is
 * first-wins, so a second adapter for a taken layoutRes returns false and is not stored.
 */
package com.evtetec.pinwheel.v2

class DefaultItemAdapterRegistry(itemAdapters: Set<ItemAdapter<*, *, *>>) : ItemAdapterRegistry {
    private val adapterByType = itemAdapters.associateBy { it.layoutRes }.toMutableMap()

    override fun registerItemAdapter(itemAdapter: ItemAdapter<*, *, *>): Boolean {
        // If there is already an adapter registered for this layoutRes, return false
        if (adapterByType[itemAdapter.layoutRes] != null) {
            return false
        }
        adapterByType[itemAdapter.layoutRes] = itemAdapter
        return true
    }

    override fun findItemAdapter(itemType: Int): ItemAdapter<*, *, *>? = adapterByType[itemType]
}

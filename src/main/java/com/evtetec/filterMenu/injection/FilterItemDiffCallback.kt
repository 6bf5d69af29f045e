/*
 * Tells a RecyclerView diff which filter rows are the same row and whether a row must be redrawn.
 * Identity comes from the item id alone, while content is compared per row kind through a
 * recursive helper, so nested groups are checked down to their leaf options.
 */
package com.evtetec.filterMenu.injection

import androidx.recyclerview.widget.DiffUtil
import com.evtetec.filterMenu.data.FilterEvent
import com.evtetec.model.core.FilterItem
import com.evtetec.pinwheel.v2.AdapterItem

/**
 * DiffUtil used to calculate the diff between old and new lists.
 */
internal class FilterItemDiffCallback : DiffUtil.ItemCallback<AdapterItem<out FilterItem, FilterEvent, *>>() {
    override fun areContentsTheSame(
        oldItem: AdapterItem<out FilterItem, FilterEvent, *>,
        newItem: AdapterItem<out FilterItem, FilterEvent, *>
    ): Boolean {
        return areFiltersEqual(oldItem.data, newItem.data)
    }

    /**
     * Only the id decides identity, so a row whose settings changed keeps its position and is then
     * checked by areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: AdapterItem<out FilterItem, FilterEvent, *>, newItem: AdapterItem<out FilterItem, FilterEvent, *>): Boolean
            = oldItem.data.id == newItem.data.id

    /**
     * Every branch compares both sides the same way, so the order of the arguments does not
     * matter; two items of different kinds fall to the else branch and always count as changed.
     */
    private fun areFiltersEqual(filter: FilterItem, prevFilter: FilterItem): Boolean =
        when {
            filter is FilterItem.SelectableItem && prevFilter is FilterItem.SelectableItem ->
                filter.data == prevFilter.data &&
                        filter.hasSelection == prevFilter.hasSelection
            filter is FilterItem.YearRangeItem && prevFilter is FilterItem.YearRangeItem ->
                filter.data == prevFilter.data &&
                        filter.currentRange == prevFilter.currentRange
            filter is FilterItem.DateRangeItem && prevFilter is FilterItem.DateRangeItem ->
                filter.data == prevFilter.data &&
                        filter.selectedRange == prevFilter.selectedRange
            // Groups compare their id and children, not their data. The size check is needed
            // because zip stops at the shorter list: 3 options against 2 would yield only 2 pairs
            // and pass.
            filter is FilterItem.GroupItem && prevFilter is FilterItem.GroupItem ->
                (filter.id == prevFilter.id &&
                        filter.options.size == prevFilter.options.size &&
                        filter.options.zip(prevFilter.options).all {
                            areFiltersEqual(it.first, it.second)
                        })
            else -> false
        }
}

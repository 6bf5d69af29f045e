package com.evtetec.filterMenu.injection

import androidx.recyclerview.widget.DiffUtil
import com.evtetec.filterMenu.data.FilterDialogAction
import com.evtetec.model.core.FilterOption
import com.evtetec.pinwheel.v2.AdapterItem

/**
 * DiffUtil used to calculate the diff between old and new lists.
 */
internal class FilterItemDiffCallback : DiffUtil.ItemCallback<AdapterItem<out FilterOption, FilterDialogAction, *>>() {
    /**
     * Contents are compared field by field for each filter type. Two items of different types
     * never count as equal, so they are always rebound.
     */
    override fun areContentsTheSame(
        oldItem: AdapterItem<out FilterOption, FilterDialogAction, *>,
        newItem: AdapterItem<out FilterOption, FilterDialogAction, *>
    ): Boolean {
        return areFiltersEqual(oldItem.data, newItem.data)
    }

    /**
     * Rows match by id alone. If the type behind an id changes, the row stays the same but its
     * contents compare as changed.
     */
    override fun areItemsTheSame(oldItem: AdapterItem<out FilterOption, FilterDialogAction, *>, newItem: AdapterItem<out FilterOption, FilterDialogAction, *>): Boolean
            = oldItem.data.id == newItem.data.id

    private fun areFiltersEqual(filter: FilterOption, prevFilter: FilterOption): Boolean =
        when {
            // Only whether something is selected matters, not which option. Flipping from one
            // selection to another does not rebind the row.
            filter is FilterOption.SelectableItem && prevFilter is FilterOption.SelectableItem ->
                filter.data == prevFilter.data &&
                        filter.hasSelection() == prevFilter.hasSelection()
            filter is FilterOption.YearRangeItem && prevFilter is FilterOption.YearRangeItem ->
                filter.data == prevFilter.data &&
                        filter.currentRange == prevFilter.currentRange
            filter is FilterOption.DateRangeItem && prevFilter is FilterOption.DateRangeItem ->
                filter.data == prevFilter.data &&
                        filter.selectedRange == prevFilter.selectedRange
            // The size check must come first because zip stops at the shorter list and would
            // ignore extra children. Children are compared in order, so a reordered group counts
            // as changed.
            filter is FilterOption.GroupItem && prevFilter is FilterOption.GroupItem ->
                (filter.id == prevFilter.id &&
                        filter.options.size == prevFilter.options.size &&
                        filter.options.zip(prevFilter.options).all {
                            areFiltersEqual(it.first, it.second)
                        })
            else -> false
        }
}

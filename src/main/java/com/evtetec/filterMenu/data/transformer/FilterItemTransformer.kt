package com.evtetec.filterMenu.data.transformer

import com.evtetec.model.core.FilterItem
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.FilterQueryParameter

/**
 * Supplies methods for transform a collection of [FilterItem] to [FilterQueryParameter]. Also supplies
 * a helper method to label a [FilterItem.ChoiceOption].
 */
internal interface FilterItemTransformer {
    /**
     * Convert a collection of [FilterItem] to [FilterQueryParameter].
     *
     * @param filterItems The set of filter items.
     * @return The QueryParameters representing the set of FilterItems.
     */
    fun transform(filterItems: List<FilterOption2>): Sequence<FilterQueryParameter>

    /**
     * Convert a [FilterItem.ChoiceOption] to a label.
     * @param filterItem the filter item to label.
     */
    fun toLabel(filterItem: FilterOption2.ChoiceOption): String
}

/*
 * Events the sort sheet emits: a chosen sort option, or that the sheet closed.
 */
package com.evtetec.search.libsearch.entity.view

import com.evtetec.model.entity.EntitySortItem

internal sealed class SortIntent {
    data class ApplySortSelection(val selectedSort: EntitySortItem) : SortIntent() {
        /**
         * Prints the name ApplySort instead of the class name.
         */
        override fun toString(): String {
            return "ApplySort(selectedSort=$selectedSort)"
        }
    }

    object SheetDismissed : SortIntent()
}

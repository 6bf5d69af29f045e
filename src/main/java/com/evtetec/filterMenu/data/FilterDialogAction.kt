package com.evtetec.filterMenu.data

import com.evtetec.model.core.FilterOption

/**
 * Result of the filter dialog: apply the chosen filters and close, or just close.
 */
sealed class FilterDialogAction {
    data class ApplyFiltersAndDismiss(val filters: List<FilterOption>) : FilterDialogAction()
    object DismissFilters : FilterDialogAction()
}

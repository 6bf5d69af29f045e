/*
 * Results of the filter dialog: either apply a list of filter options and close, or close without
 * applying anything.
 */
package com.evtetec.filterMenu.data

import com.evtetec.model.core.FilterOption2

sealed class FilterDialogAction {
    data class ApplyFiltersAndDismiss(val filters: List<FilterOption2>) : FilterDialogAction()
    object DismissFilters : FilterDialogAction()
}

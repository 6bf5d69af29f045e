/*
 * Defines the intents the filter menu sends through its MVI flow as one sealed type. Variants that
 * need data carry filter items or date-picker dialog data. The rest are singleton objects that
 * carry nothing.
 */
package com.evtetec.filterMenu.view

import com.evtetec.filterMenu.data.DatePickerDialogData
import com.evtetec.model.core.FilterItem
import com.evtetec.mvi.MviIntent

sealed class FilterAction : MviIntent {
    data class LoadFilters(val filters: List<FilterItem>) : FilterAction()
    data class FilterTapped(val filter: FilterItem) : FilterAction()
    data class ApplyFilters(val filters: List<FilterItem>) : FilterAction()
    object ClearAll : FilterAction()
    object CancelFilters : FilterAction()
    object ResetFilters : FilterAction()
    object DoneFilters : FilterAction()
    object DismissFilters : FilterAction()
    data class OpenDatePickerDialog(val dialogData: DatePickerDialogData) : FilterAction()
}

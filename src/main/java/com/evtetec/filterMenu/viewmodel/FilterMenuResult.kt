package com.evtetec.filterMenu.viewmodel

import com.evtetec.filterMenu.data.DatePickerDialogData
import com.evtetec.model.core.FilterItem
import com.evtetec.model.core.FilterOption2
import com.evtetec.mvi.MviResult

/**
 * Results returned after processing an intent.
 */
sealed class FilterMenuResult : MviResult {
    /**
     * The active filters to apply.
     */
    data class ApplyFilters(val filters: List<FilterOption2>) : FilterMenuResult()

    /**
     * The filters to show when the menu is loaded.
     */
    data class LoadFilters(val filters: List<FilterItem>) : FilterMenuResult()

    /**
     * Closes the filter menu.
     */
    object Close : FilterMenuResult()

    /**
     * A filter item was tapped.
     */
    data class FilterTapped(val filter: FilterItem) : FilterMenuResult()

    /**
     * Clears the selection of all filters.
     */
    object ClearFilters : FilterMenuResult()

    /**
     * When the date picker needs to be displayed.
     */
    data class OpenDatePickerDialog(val dialogData: DatePickerDialogData) : FilterMenuResult()

    /**
     * When the date picker needs to be closed.
     */
    object DismissDatePicker : FilterMenuResult()

    /**
     * Leaves the open group filter, writing its selection back into the filter list.
     */
    object ClearGroupSelection : FilterMenuResult()
}

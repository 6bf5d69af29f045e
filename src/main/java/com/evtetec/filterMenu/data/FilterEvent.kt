/*
 * Events a bound filter row emits: either a filter was chosen, or a date picker should open for
 * one end of a range.
 */
package com.evtetec.filterMenu.data

import com.evtetec.model.core.FilterItem

sealed class FilterEvent {
    data class SelectFilter(val filter: FilterItem) : FilterEvent()
    data class OpenDatePickerDialog(val dialogData: DatePickerDialogData) : FilterEvent()
}

/*
 * Pairs a date range filter with whether its dialog edits the range's start.
 */
package com.evtetec.filterMenu.data

import com.evtetec.model.core.FilterItem

data class DatePickerDialogData(
    val filterState: FilterItem.DateRangeItem,
    val isStartRangeDialog: Boolean
)

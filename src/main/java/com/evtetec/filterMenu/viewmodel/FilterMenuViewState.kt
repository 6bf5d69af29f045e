package com.evtetec.filterMenu.viewmodel

import com.evtetec.model.core.FilterItem
import com.evtetec.mvi.MviViewState

/**
 * View state for maintaining state in the view model.
 */
data class FilterMenuViewState(
    val filterList: List<FilterItem> = emptyList(),
    val applyFiltersEnabled: Boolean = false,
    val resetEnabled: Boolean = false,
    val appliedFilters: List<FilterItem> = emptyList(),
    val groupFilter: FilterItem.GroupItem? = null,
    val datePickerDialogState: DatePickerDialogState = DatePickerDialogState.Hidden
) : MviViewState

/*
 * Turns each FilterMenuResult into the next FilterMenuViewState by copying the current one, so
 * nothing is changed in place. filterList is the working list shown to the user, and
 * appliedFilters is the list it was loaded with. Apply is enabled whenever the two differ. While a
 * group is open, taps change only groupFilter's options; ClearGroupSelection then writes that
 * group back into filterList by title and clears groupFilter. Close and ApplyFilters return the
 * state unchanged, since their only effect is the side effect built from them.
 */
package com.evtetec.filterMenu.viewmodel

import com.evtetec.filterMenu.data.DatePickerDialogData
import com.evtetec.model.core.FilterItem
import com.evtetec.mvi.MviReducer

/**
 * Reduces each result into the next view state.
 */
class FilterMenuViewStateReducer : MviReducer<FilterMenuResult, FilterMenuViewState> {

    /**
     * Each branch builds its result from nextState, which starts as the current state, so any
     * branch that does not assign it returns the input unchanged.
     */
    override fun reduce(currentViewState: FilterMenuViewState, result: FilterMenuResult): FilterMenuViewState {
        var nextState = currentViewState

        when (result) {
            is FilterMenuResult.LoadFilters ->
                nextState = loadFilters(result, nextState)

            FilterMenuResult.ClearFilters ->
                nextState = clearAllFilters(nextState)

            FilterMenuResult.Close ->
                Unit

            FilterMenuResult.ClearGroupSelection ->
                nextState = resetGroupSelection(nextState)

            is FilterMenuResult.FilterTapped ->
                nextState = applyTappedFilter(result, nextState)

            is FilterMenuResult.ApplyFilters ->
                Unit

            is FilterMenuResult.OpenDatePickerDialog ->
                nextState = openDatePicker(result.dialogData, nextState)

            FilterMenuResult.DismissDatePicker ->
                nextState = dismissDatePicker(nextState)
        }

        return nextState
    }

    /**
     * filterList and appliedFilters get the same list, so nothing is pending yet;
     * applyFiltersEnabled keeps its earlier value, which is false by default.
     */
    private fun loadFilters(result: FilterMenuResult.LoadFilters, currentViewState: FilterMenuViewState) =
        currentViewState.copy(
            filterList = result.filters,
            resetEnabled = result.filters.any { it.hasSelection },
            appliedFilters = result.filters
        )

    /**
     * Example: if the menu was loaded with one selected item, clearing makes the list differ from
     * appliedFilters and enables Apply. If nothing was selected, the lists stay equal and Apply
     * stays off.
     */
    private fun clearAllFilters(currentViewState: FilterMenuViewState): FilterMenuViewState {
        val deselectedFilters = currentViewState.filterList.map(::deselectFilter)
        return currentViewState.copy(
            filterList = deselectedFilters,
            applyFiltersEnabled = deselectedFilters != currentViewState.appliedFilters,
            resetEnabled = false
        )
    }

    private fun dismissDatePicker(currentViewState: FilterMenuViewState): FilterMenuViewState {
        return currentViewState.copy(
            datePickerDialogState = DatePickerDialogState.Hidden
        )
    }

    private fun openDatePicker(
      dialogData: DatePickerDialogData,
      currentViewState: FilterMenuViewState,
    ): FilterMenuViewState {
        return currentViewState.copy(
            datePickerDialogState = DatePickerDialogState.Visible(dialogData)
        )
    }

    /**
     * Works recursively, so every option inside a group is deselected, and range items lose their
     * chosen range.
     */
    private fun deselectFilter(filter: FilterItem): FilterItem {
        return when (filter) {
            is FilterItem.SelectableItem -> filter.copy(selected = false)
            is FilterItem.GroupItem -> filter.copy(options = filter.options.map(::deselectFilter))
            is FilterItem.YearRangeItem -> filter.copy(currentRange = null)
            is FilterItem.DateRangeItem -> filter.copy(selectedRange = null)
        }
    }

    private fun resetGroupSelection(currentViewState: FilterMenuViewState):
        FilterMenuViewState {
        val reappliedFilters = currentViewState.filterList
            .map { filter ->
                when {
                    // Swaps in the edited copy of the open group, matched by title rather than id.
                    // If groupFilter is null, the original filter is kept.
                    filter is FilterItem.GroupItem && filter.title == currentViewState.groupFilter?.title -> currentViewState.groupFilter ?: filter
                    else -> filter
                }
            }

        return currentViewState.copy(
            filterList = reappliedFilters,
            applyFiltersEnabled = reappliedFilters != currentViewState.appliedFilters,
            resetEnabled = reappliedFilters.isNotEmpty() && reappliedFilters.any(FilterItem::hasSelection),
            groupFilter = null
        )
    }

    /**
     * Every tap hides the date picker, whether or not a group is open.
     */
    private fun applyTappedFilter(result: FilterMenuResult.FilterTapped, currentViewState: FilterMenuViewState):
        FilterMenuViewState {
        val tappedFilter = result.filter

        val newFilters =
            when {
                // While a group is open, only its options are toggled. filterList and the enabled
                // flags wait until the group is written back.
                currentViewState.groupFilter != null -> currentViewState.copy(
                    groupFilter = currentViewState.groupFilter.copy(
                        options = toggleFilter(currentViewState.groupFilter.options, tappedFilter)
                    ),
                    datePickerDialogState = DatePickerDialogState.Hidden
                )

                else -> {
                    // A tapped GroupItem is left unchanged by the toggle, but it becomes
                    // groupFilter, which opens it for editing.
                    val displayedFilters = toggleFilter(currentViewState.filterList, tappedFilter)
                    currentViewState.copy(
                        filterList = displayedFilters,
                        applyFiltersEnabled = displayedFilters != currentViewState.appliedFilters,
                        resetEnabled = displayedFilters.isNotEmpty() && displayedFilters.any(FilterItem::hasSelection),
                        groupFilter = tappedFilter.takeIf { it is FilterItem.GroupItem } as FilterItem.GroupItem?,
                        datePickerDialogState = DatePickerDialogState.Hidden
                    )
                }
            }

        return newFilters
    }

    /**
     * Items are matched by id, and only the matching item changes; when nothing matches, the list
     * is returned equal to the input.
     */
    private fun toggleFilter(filters: List<FilterItem>, tappedFilter: FilterItem): List<FilterItem> {
        return filters
            .map { displayedFilter ->
                when {
                    displayedFilter.id != tappedFilter.id -> displayedFilter
                    // A selectable item flips its current selection state.
                    displayedFilter is FilterItem.SelectableItem -> displayedFilter.copy(selected = !displayedFilter.hasSelection)
                    displayedFilter is FilterItem.GroupItem -> displayedFilter
                    // Range items are replaced by the tapped item, which carries the newly chosen
                    // range.
                    displayedFilter is FilterItem.YearRangeItem -> tappedFilter
                    displayedFilter is FilterItem.DateRangeItem -> tappedFilter
                    else -> throw NoWhenBranchMatchedException()
                }
            }
    }
}

package com.evtetec.filterMenu.viewmodel

import com.evtetec.filterMenu.data.DatePickerDialogData
import com.evtetec.filterMenu.service.getActiveFilters
import com.evtetec.filterMenu.view.FilterAction
import com.evtetec.model.core.FilterItem
import com.evtetec.mvi.MviIntentProcessor
import io.reactivex.Observable

/**
 * Maps user intent to results.
 */
class FilterMenuIntentMapper : MviIntentProcessor<FilterAction, FilterMenuResult> {

    /**
     * Converting user intent into results.
     *
     * Each intent relates to a different function needed to process the intent accordingly.
     */
    override fun process(intent: FilterAction): Observable<FilterMenuResult> {

        // The when is used as an expression, so it must be exhaustive, and each branch emits
        // exactly one result.
        return when (intent) {
            is FilterAction.LoadFilters -> loadFilters(intent.filters)
            // DismissFilters deselects every filter and leaves the menu open. ResetFilters and
            // CancelFilters both only close it.
            FilterAction.DismissFilters -> clearFilters()
            FilterAction.ResetFilters -> close()
            FilterAction.CancelFilters -> close()
            // ClearAll deselects nothing. It leaves the open group and writes its options back
            // into the filter list.
            FilterAction.ClearAll -> clearGroupSelection()
            is FilterAction.FilterTapped -> openFilterOptions(intent.filter)
            is FilterAction.ApplyFilters -> applyFilters(intent.filters)
            is FilterAction.OpenDatePickerDialog -> openDatePickerDialog(intent.dialogData)
            // DoneFilters only hides the date picker and changes no filter.
            FilterAction.DoneFilters -> dismissDatePickerDialog()
        }
    }

    /**
     * Pass down the initial list of filters to display on open to the view state.
     */
    private fun loadFilters(filters: List<FilterItem>): Observable<FilterMenuResult> =
        Observable.just(FilterMenuResult.LoadFilters(filters))

    /**
     * Keeps only the active filters and passes them on in the result.
     */
    private fun applyFilters(filters: List<FilterItem>): Observable<FilterMenuResult> =
        Observable.just(FilterMenuResult.ApplyFilters(filters.getActiveFilters()))

    /**
     * Leaves the open group filter.
     */
    private fun clearGroupSelection(): Observable<FilterMenuResult> =
        Observable.just(FilterMenuResult.ClearGroupSelection)

    /**
     * Passes the tapped filter on.
     */
    private fun openFilterOptions(tappedFilter: FilterItem): Observable<FilterMenuResult> =
        Observable.just(FilterMenuResult.FilterTapped(tappedFilter))

    /**
     * Clears the selection of all filters.
     */
    private fun clearFilters(): Observable<FilterMenuResult> =
        Observable.just(FilterMenuResult.ClearFilters)

    /**
     * Closes the filter menu.
     */
    private fun close(): Observable<FilterMenuResult> =
        Observable.just(FilterMenuResult.Close)

    /**
     * Delegate to open the date picker dialog with provided configuration.
     */
    private fun openDatePickerDialog(dialogData: DatePickerDialogData): Observable<FilterMenuResult> =
        Observable.just(FilterMenuResult.OpenDatePickerDialog(dialogData))

    /**
     * Closes the date picker dialog.
     */
    private fun dismissDatePickerDialog(): Observable<FilterMenuResult> =
        Observable.just(FilterMenuResult.DismissDatePicker)
}

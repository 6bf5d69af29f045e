/*
 * Builds the next view state from each result: loads replace the option list, dismissals leave
 * state unchanged, and applies re-flag the selection.
 */
package com.evtetec.sortMenu.viewmodel

import com.evtetec.mvi.MviReducer

class SortMenuReducer : MviReducer<SortMenuResult, SortMenuViewState> {

    override fun reduce(
        currentViewState: SortMenuViewState,
        result: SortMenuResult
    ): SortMenuViewState = when (result) {
        is SortMenuResult.LoadSortOptions -> currentViewState.loadSortOptions(result)
        is SortMenuResult.Dismissed -> currentViewState
        is SortMenuResult.ApplySortOption -> currentViewState.applySortOption(result)
    }

    private fun SortMenuViewState.loadSortOptions(result: SortMenuResult.LoadSortOptions): SortMenuViewState {
        return withSortOptions(result.sortOptions)
    }

    private fun SortMenuViewState.applySortOption(result: SortMenuResult.ApplySortOption): SortMenuViewState {
        // Copies every item, marking as selected only those whose value equals the applied one;
        // e.g. values "price","name" with "name" applied give price:false, name:true.
        val sortOptions = sortOptions.map {
            it.copy(
                selected = it.data.value == result.sortOption.value
            )
        }
        return withSortOptions(sortOptions)
    }

}

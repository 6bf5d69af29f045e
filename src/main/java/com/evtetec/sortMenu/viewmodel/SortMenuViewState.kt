/*
 * Immutable sort-menu state that starts with no options; withSortOptions returns a copy with the
 * list replaced instead of changing this one.
 */
package com.evtetec.sortMenu.viewmodel

import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.mvi.MviViewState

data class SortMenuViewState(
    val sortOptions: List<SortOptionSelectionState> = emptyList()
) : MviViewState {
    fun withSortOptions(sortOptions: List<SortOptionSelectionState>) = copy(
        sortOptions = sortOptions
    )
}

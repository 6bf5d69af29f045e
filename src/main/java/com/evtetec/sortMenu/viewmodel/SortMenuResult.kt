/*
 * Results from SortMenuActionProcessor feed both SortMenuReducer and SortMenuSideEffectFactory;
 * ApplySortOption holds the bare SortOption2, without a selected flag.
 */
package com.evtetec.sortMenu.viewmodel

import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.mvi.MviResult

sealed class SortMenuResult : MviResult {

    data class LoadSortOptions(val sortOptions: List<SortOptionSelectionState>) : SortMenuResult()

    object Dismissed : SortMenuResult()

    data class ApplySortOption(val sortOption: SortOption2) : SortMenuResult()
}

/*
 * Intents the sort menu accepts: loading a list of options, picking one option, and dismissing the
 * dialog; each maps to one result in SortMenuActionProcessor.
 */
package com.evtetec.sortMenu.view

import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.mvi.MviIntent

sealed class SortMenuIntent : MviIntent {

    data class LoadSortOptions(val sortOptions: List<SortOptionSelectionState>) : SortMenuIntent()

    data class ApplySortOption(val sortOption: SortOptionSelectionState) : SortMenuIntent()

    object DialogDismissed : SortMenuIntent()
}

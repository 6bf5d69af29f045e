package com.evtetec.filterMenu.viewmodel

import com.evtetec.model.core.FilterOption2
import com.evtetec.mvi.SideEffect

/**
 * Side effects that are emitted by the view model that only trigger once.
 */
sealed class FilterMenuSideEffect : SideEffect {
    /**
     * These filters have already been narrowed to the active ones by the intent mapper.
     */
    internal data class ApplyFiltersEffect(val filters: List<FilterOption2>) : FilterMenuSideEffect()
    internal object CloseEffect : FilterMenuSideEffect()
}

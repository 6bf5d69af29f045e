package com.evtetec.filterMenu.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectFactory

/**
 * Map a result into a side affect. I.e. when these results are processed, do something exterior to the menu.
 */
class FilterMenuSideEffectFactory : SideEffectFactory<FilterMenuResult, FilterMenuViewState> {
    override fun createSideEffect(
        result: FilterMenuResult,
        currentViewState: FilterMenuViewState,
        nextViewState: FilterMenuViewState
    ): SideEffect? {
        // Only Close and ApplyFilters reach outside the menu. The reducer leaves state untouched
        // for both, so their whole effect lives here.
        return when (result) {
            FilterMenuResult.Close -> FilterMenuSideEffect.CloseEffect
            is FilterMenuResult.ApplyFilters -> FilterMenuSideEffect.ApplyFiltersEffect(result.filters)
            else -> null
        }
    }
}

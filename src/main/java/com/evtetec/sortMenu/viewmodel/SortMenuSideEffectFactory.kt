/*
 * Picks the side effect for a result while ignoring both view states: Dismissed and
 * ApplySortOption each yield their matching effect, and LoadSortOptions yields null, so loading
 * triggers nothing.
 */
package com.evtetec.sortMenu.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectFactory

class SortMenuSideEffectFactory : SideEffectFactory<SortMenuResult, SortMenuViewState> {

    override fun createSideEffect(
        result: SortMenuResult,
        currentViewState: SortMenuViewState,
        nextViewState: SortMenuViewState
    ): SideEffect? = when(result) {
        is SortMenuResult.Dismissed -> SortMenuEffect.DismissEffect
        is SortMenuResult.ApplySortOption -> SortMenuEffect.ApplySortOption(result.sortOption)
        else -> null
    }
}

/*
 * Turns menu side effects into dialog actions for the callback given at construction: a close
 * effect dismisses the filters, and an apply effect passes its filters on and dismisses.
 */
package com.evtetec.filterMenu.router

import com.evtetec.filterMenu.data.FilterDialogAction
import com.evtetec.filterMenu.viewmodel.FilterMenuSideEffect
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler

class FilterMenuEffectHandler(
    private val onFilterMenuEvent: (event: FilterDialogAction) -> Unit
) : SideEffectHandler {

    override fun consume(sideEffect: SideEffect) {
        // Used as a statement, this when needs no else branch, so side effects of any other type
        // do nothing.
        when (sideEffect) {
            is FilterMenuSideEffect.CloseEffect -> onFilterMenuEvent(FilterDialogAction.DismissFilters)
            is FilterMenuSideEffect.ApplyFiltersEffect -> {
                onFilterMenuEvent(FilterDialogAction.ApplyFiltersAndDismiss(sideEffect.filters))
            }
        }
    }
}

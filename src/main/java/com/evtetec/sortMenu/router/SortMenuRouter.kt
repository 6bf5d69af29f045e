/*
 * Translates sort-menu side effects into SortMenuEvent callbacks: a dismiss effect becomes
 * Dismiss, and an applied option becomes ApplySortOptionAndDismiss carrying the same option.
 */
package com.evtetec.sortMenu.router

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.sortMenu.data.SortMenuEvent
import com.evtetec.sortMenu.viewmodel.SortMenuEffect

class SortMenuRouter(
    private val onSortMenuEvent: (SortMenuEvent) -> Unit
) : SideEffectHandler {

    override fun consume(sideEffect: SideEffect) {
        // Used as a statement without an else branch, so any other SideEffect type passes through
        // with no callback.
        when(sideEffect) {
            is SortMenuEffect.DismissEffect -> onSortMenuEvent(SortMenuEvent.Dismiss)
            is SortMenuEffect.ApplySortOption -> {
                val sortOption = sideEffect.sortOption
                onSortMenuEvent(SortMenuEvent.ApplySortOptionAndDismiss(sortOption))
            }
        }
    }
}

/*
 * Turns results into side effects. An applied checkbox option becomes an ApplyViewOption side
 * effect carrying that option, NoChange becomes NoSideEffect, and a LoadViewOptions result returns
 * null.
 */
package com.evtetec.viewMenu.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectFactory

/**
 * Represents [SideEffectFactory] for [ViewMenuResult] for [CheckBoxOption]
 */
class ViewMenuSideEffectFactory : SideEffectFactory<ViewMenuResult, ViewMenuViewState> {

    override fun createSideEffect(
        result: ViewMenuResult,
        currentViewState: ViewMenuViewState,
        nextViewState: ViewMenuViewState
    ): SideEffect? {
        return  when( result ) {
            is ViewMenuResult.ApplyViewOption -> ViewMenuSideEffect.ApplyViewOption(result.viewOption)
            ViewMenuResult.NoChange -> ViewMenuSideEffect.NoSideEffect
            else -> null
        }
    }
}

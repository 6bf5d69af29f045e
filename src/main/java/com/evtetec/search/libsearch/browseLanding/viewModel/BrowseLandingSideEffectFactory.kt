/*
 * Picks a side effect from the result alone and ignores both view states. NavigateToEntity yields
 * navigation with its card action, NoOp yields NoSideEffect, and every other result yields null.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectFactory

class BrowseLandingSideEffectFactory : SideEffectFactory<BrowseLandingResult, BrowseLandingViewState> {
    override fun createSideEffect(
        result: BrowseLandingResult,
        currentViewState: BrowseLandingViewState,
        nextViewState: BrowseLandingViewState
    ): SideEffect? = when (result) {
        is BrowseLandingResult.NavigateToEntity ->
            BrowseLandingSideEffect.NavigateToEntityContent(result.cardAction)
        BrowseLandingResult.NoOp ->
            BrowseLandingSideEffect.NoSideEffect
        else -> null
    }
}

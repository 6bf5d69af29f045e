/*
 * Turns search results into navigation side effects. A NavigateToContent result yields a matching
 * effect that is also remembered. A Cancel result re-emits the remembered effect. Every other
 * result, and both view states, are ignored.
 */
package com.evtetec.search.libsearch.entity.viewModel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectFactory

class NavigationEffectFactory : SideEffectFactory<SearchViewState, EntityViewState> {

    /**
     * Holds the most recent navigation effect for the lifetime of this factory instance; it is
     * never cleared.
     */
    private var lastNavigation: NavigationEffect? = null

    override fun createSideEffect(
        result: SearchViewState,
        currentViewState: EntityViewState,
        nextViewState: EntityViewState
    ): SideEffect? {
        return when(result) {
            is SearchViewState.NavigateToContent -> {
                val sideEffect = NavigationEffect.NavigateToContent(result.cardAction)
                lastNavigation = sideEffect
                sideEffect
            }
            is SearchViewState.Cancel -> {
                // This is null if no NavigateToContent result has been seen yet, so then no side
                // effect is produced.
                lastNavigation
            }
            else -> null
        }
    }
}

/*
 * Maps search events to side effects: NavigateToContent yields a navigation effect and remembers
 * it, Reset returns the last remembered one (null if none yet), and other events yield none.
 */
package com.evtetec.search.libsearch.search.viewModel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectFactory

class SearchSideEffectFactory : SideEffectFactory<SearchEvent, SearchViewState> {

    private var pendingSideEffect: SearchSideEffect? = null

    override fun createSideEffect(result: SearchEvent, currentViewState: SearchViewState, nextViewState: SearchViewState): SideEffect? {
        return when (result) {
            is SearchEvent.NavigateToContent -> SearchSideEffect.NavigateToContent(result.cardAction).also { pendingSideEffect = it }
            is SearchEvent.Reset -> pendingSideEffect
            else -> null
        }
    }
}

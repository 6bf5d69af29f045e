/*
 * Defines the one-off effect the search screen can emit: navigation carrying a card's
 * ComponentAction.
 */
package com.evtetec.search.libsearch.search.viewModel

import com.evtetec.mvi.SideEffect
import com.evtetec.prism.card.ComponentAction

sealed class SearchSideEffect : SideEffect {
    data class NavigateToContent(val cardAction: ComponentAction) : SearchSideEffect()
}

/*
 * Side effect that carries the ComponentAction to navigate to; NavigateToContent is its only
 * variant.
 */
package com.evtetec.search.libsearch.entity.viewModel

import com.evtetec.mvi.SideEffect
import com.evtetec.prism.card.ComponentAction

sealed class NavigationEffect : SideEffect {
    data class NavigateToContent(val cardAction: ComponentAction) : NavigationEffect()
}

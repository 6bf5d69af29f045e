/*
 * One-off events beside the view state; only NavigateToEntityContent carries data, the card
 * action.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

import com.evtetec.mvi.SideEffect
import com.evtetec.prism.card.ComponentAction

sealed class BrowseLandingSideEffect : SideEffect {
    data class NavigateToEntityContent(val cardAction: ComponentAction) : BrowseLandingSideEffect()
    object NoSideEffect : BrowseLandingSideEffect()
}

/*
 * Routes browse-landing side effects to navigation: entity-content effects go through the deep
 * link router by the card action's URI, and NoSideEffect opens the parental navigator with new
 * ParentalArguments.
 */
package com.evtetec.search.libsearch.browseLanding.router

import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.ParentalNavigator
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingSideEffect

class SearchSideEffectHandler(
    private val searchNavigator: ParentalNavigator,
    private val deepLinkFactory: DeepLinkRouter
) : SideEffectHandler {

    override fun consume(sideEffect: SideEffect) {
        // Any other side effect matches no branch and is ignored.
        when (sideEffect) {
            is BrowseLandingSideEffect.NavigateToEntityContent -> {
                // When resolve returns null, nothing is invoked.
                deepLinkFactory.resolve(sideEffect.cardAction.uri)?.invoke()
            }
            BrowseLandingSideEffect.NoSideEffect -> {
                searchNavigator.navigate(Arguments.ParentalArguments())
            }
        }
    }

}

/*
 * Routes search side effects to navigation. For a NavigateToContent request it takes the first
 * entitlement set emitted, then either opens the Discover paywall or resolves and runs the card's
 * deep link.
 */
package com.evtetec.search.libsearch.search.router

import android.annotation.SuppressLint
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.SportNavigator
import com.evtetec.prism.card.isPlayable
import com.evtetec.search.libsearch.search.viewModel.SearchSideEffect

internal class SearchSideEffectRouter(
    private val deepLinkFactory: DeepLinkRouter,
    private val entitlementRepository: EntitlementProvider<*>,
    private val paywallNavigator: SportNavigator
) : SideEffectHandler {

    @SuppressLint("CheckResult")
    override fun consume(sideEffect: SideEffect) {
        // Any side effect other than NavigateToContent is dropped with no action.
        if (sideEffect is SearchSideEffect.NavigateToContent) {
            // firstOrError reads a single entitlement snapshot, so later entitlement changes do
            // not repeat the navigation, and the returned Disposable is not kept.
            entitlementRepository.observeEntitlements().firstOrError()
                .subscribe { entitlements -> checkEntitlementAndNavigate(sideEffect, entitlements) }
        }
    }

    /**
     * Opens the paywall for playable content when there are no entitlements, otherwise follows the deep link.
     */
    private fun checkEntitlementAndNavigate(sideEffect: SearchSideEffect.NavigateToContent, entitlements: Set<*>) {
        // The paywall opens only when both conditions hold. For example, an empty set with a
        // non-playable card still follows the deep link.
        if (entitlements.isEmpty() && isPlayable(sideEffect.cardAction.componentData)) {
            paywallNavigator.navigate(
                Arguments.SportArguments(
                    type = Arguments.SportArguments.PaywallType.Discover,
                    requestCode = 4271
                )
            )
        } else {
            // resolve can return null, and then nothing is opened.
            deepLinkFactory.resolve(sideEffect.cardAction.uri)?.invoke()
        }
    }
}

/*
 * Sends a content-navigation effect either to a paywall screen or to the card's deep link,
 * depending on whether the user holds any entitlements. consume reads one entitlement set from the
 * provider. handleEntitlementResult then checks that set together with the card action's component
 * data.
 */
package com.evtetec.search.libsearch.entity.router

import android.annotation.SuppressLint
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.SportNavigator
import com.evtetec.prism.card.isPlayable
import com.evtetec.search.libsearch.entity.viewModel.NavigationEffect

internal class PaywallSideEffectHandler(
    private val deepLinkFactory: DeepLinkRouter,
    private val entitlementRepository: EntitlementProvider<*>,
    private val paywallNavigator: SportNavigator
) : SideEffectHandler {

    @SuppressLint("CheckResult")
    override fun consume(sideEffect: SideEffect) {
        // Only NavigateToContent is acted on; the when has no else branch, so any other side
        // effect does nothing.
        when (sideEffect) {
            is NavigationEffect.NavigateToContent -> {
                // firstOrError reduces the entitlement stream to a single value taken from its
                // first emission, so later entitlement changes do not repeat the navigation for
                // this click.
                entitlementRepository.observeEntitlements()
                    .firstOrError()
                    .subscribe { entitlements ->
                        handleEntitlementResult(sideEffect, this, entitlements)
                    }
            }
        }
    }

    private fun handleEntitlementResult(
        sideEffect: SideEffect,
        handler: PaywallSideEffectHandler,
        set: Set<*>
    ) {
        // The cast holds because consume forwards only NavigateToContent effects here.
        val cardAction = (sideEffect as NavigationEffect.NavigateToContent).cardAction
        // Without entitlements, playable content opens the paywall instead of the deep link.
        if (set.isEmpty() && isPlayable(cardAction.componentData)) {
            handler.paywallNavigator.navigate(
                Arguments.SportArguments(
                    type = Arguments.SportArguments.PaywallType.Discover,
                    requestCode = 8151
                )
            )
        } else {
            // resolve returns a nullable action; when the uri has no matching route nothing
            // happens, otherwise the action is invoked.
            handler.deepLinkFactory.resolve(cardAction.uri)?.invoke()
        }
    }
}

/*
 * Carries out layout side effects. A navigation effect resolves its URI through the deep-link
 * router, and settings and paywall effects go to their navigators. A share effect hands the share
 * data, content id and model class to the share launcher. Because the when is a statement, side
 * effects of any other type fall through and nothing happens.
 */
package com.evtetec.cuento.entity.layout.routing

import com.evtetec.cuento.entity.layout.viewmodel.LayoutSideEffect
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.navigation.Arguments.DownloadArguments
import com.evtetec.navigation.Arguments.SportArguments
import com.evtetec.navigation.Arguments.SportArguments.PaywallOrigin
import com.evtetec.navigation.DownloadNavigator
import com.evtetec.navigation.SportNavigator

class LayoutSideEffectHandler (
    private val shareHelper: ShareLauncher,
    private val deepLinkFactory: DeepLinkRouter,
    private val settingsNavigator: DownloadNavigator,
    private val paywallNavigator: SportNavigator
) : SideEffectHandler {
    override fun consume(sideEffect: SideEffect) {
        // When the router resolves the URI to null, the safe call skips the invoke, so an
        // unresolvable link does nothing.
        when (sideEffect) {
            is LayoutSideEffect.Navigate -> deepLinkFactory.resolve(sideEffect.uri)?.invoke()
            is LayoutSideEffect.OpenSettingsEffect -> settingsNavigator.navigate(DownloadArguments())
            is LayoutSideEffect.OpenPaywallEffect -> openPaywall()
            is LayoutSideEffect.ShareEntity -> shareHelper.shareClassContent(
                sideEffect.share,
                sideEffect.contentReference.id,
                sideEffect.contentReference.modelClass
            )
        }
    }

    /**
     * Every paywall opening uses the same fixed request code and the default origin.
     */
    private fun openPaywall() {
        paywallNavigator.navigate(
            SportArguments(
                requestCode = 21085,
                origin = PaywallOrigin.DEFAULT
            )
        )
    }
}

/*
 * Takes the identifier from a podcast-episode link and wraps it in PaywallArguments for the
 * PaywallNavigator passed to the base factory; other links return null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments.PaywallArguments
import com.evtetec.navigation.PaywallNavigator

/**
 * Handles deep links targeted at a podcast episode:
 *   [scheme]://podcast-episode/[identifier]
 */
class PodcastEpisodeDeepLinkHandler (
    navigator: PaywallNavigator
) : NavigatorFactory<PaywallArguments, PaywallNavigator>(navigator) {

    override fun matchDeepLink(deepLink: Uri): PaywallArguments? {
        val host = deepLink.host
        // The host is compared ignoring case; a null host, as in a link without an authority,
        // skips straight to the null result.
        if (host != null && host.equals("podcast-episode", true)) {
            val identifier = deepLink.pathSegments
            if (!identifier.isNullOrEmpty()) {
                // Only the first segment is used, so [scheme]://podcast-episode/77/extra gives
                // PaywallArguments("77"), while [scheme]://podcast-episode gives null.
                return PaywallArguments(deepLink.pathSegments[0])
            }
        }
        return null
    }
}

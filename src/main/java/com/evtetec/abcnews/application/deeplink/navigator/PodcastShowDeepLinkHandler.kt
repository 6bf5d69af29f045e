/*
 * Takes the identifier from a podcast-show link and wraps it in WebArguments for the WebNavigator
 * passed to the base factory; other links return null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments.WebArguments
import com.evtetec.navigation.WebNavigator

/**
 * Handles deep links targeted at a podcast show:
 *   [scheme]://podcast-show/[identifier]
 */
class PodcastShowDeepLinkHandler (
    navigator: WebNavigator
) : NavigatorFactory<WebArguments, WebNavigator>(navigator) {

    override fun matchDeepLink(deepLink: Uri): WebArguments? {
        val host = deepLink.host
        // The host is matched ignoring case, and a null host fails the first check, so such a link
        // reaches the final null.
        if (host != null && host.equals("podcast-show", true)) {
            val identifier = deepLink.pathSegments
            if (!identifier.isNullOrEmpty()) {
                // Only the first segment becomes the identifier: [scheme]://Podcast-Show/9/more
                // gives WebArguments("9").
                return WebArguments(deepLink.pathSegments[0])
            }
        }
        return null
    }
}

/*
 * Takes the identifier from a show link and wraps it in FeedbackArguments for the
 * FeedbackNavigator handed to the base factory; any other link returns null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.FeedbackArguments
import com.evtetec.navigation.FeedbackNavigator

/**
 * Handles deep links these types:
 *   [scheme]://show/[identifier]
 */
class ShowDeepLinkHandler (
    navigator: FeedbackNavigator
) : NavigatorFactory<FeedbackArguments, FeedbackNavigator>(navigator) {

    override fun matchDeepLink(deepLink: Uri): Arguments.FeedbackArguments? {
        val host = deepLink.host
        // The host is matched ignoring case; a null host fails this check, so hostless links reach
        // the null result.
        if (host != null && host.equals("show", true)) {
            val identifier = deepLink.pathSegments
            if (!identifier.isNullOrEmpty()) {
                // Only the first path segment is used, so [scheme]://show/5/x gives
                // FeedbackArguments("5"), and [scheme]://show without a segment gives null.
                return FeedbackArguments(deepLink.pathSegments[0])
            }
        }
        return null
    }
}

/*
 * Takes the identifier from a topic link and wraps it in GuideArguments for the GuideNavigator
 * handed to the base factory; other links return null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.GuideArguments
import com.evtetec.navigation.GuideNavigator

/**
 * Handles deep links these types:
 *   [scheme]://topic/[identifier]
 */
class TopicDeepLinkHandler (
    navigator: GuideNavigator
) : NavigatorFactory<Arguments.GuideArguments, GuideNavigator>(navigator) {

    override fun matchDeepLink(deepLink: Uri): GuideArguments? {
        val host = deepLink.host
        // The host is compared ignoring case, and a null host fails this test, so such links
        // return null.
        if (host != null && host.equals("topic", true)) {
            val identifier = deepLink.pathSegments

            if (!identifier.isNullOrEmpty()) {
                // Only the first segment is kept: [scheme]://Topic/abc/def gives
                // GuideArguments("abc"), while a bare [scheme]://topic gives null.
                return GuideArguments(deepLink.pathSegments[0])
            }
        }
        return null
    }
}

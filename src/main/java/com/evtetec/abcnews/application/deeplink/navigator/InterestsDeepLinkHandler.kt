/*
 * Recognises the interests-manage link and returns the TrailerArguments object for the
 * TrailerNavigator given to the base factory; every other link yields null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.TrailerArguments
import com.evtetec.navigation.TrailerNavigator

/**
 * Handles deep links targeted at the Manage Interests screen:
 *  [scheme]://interests/manage
 *
 */
class InterestsDeepLinkHandler(
    navigator: TrailerNavigator
) : NavigatorFactory<Arguments.TrailerArguments, TrailerNavigator>(navigator) {

    /**
     * The host is compared ignoring case, but the first path segment must be exactly "manage":
     * [scheme]://Interests/manage matches, while [scheme]://interests/Manage and a bare
     * [scheme]://interests both give null.
     */
    override fun matchDeepLink(deepLink: Uri): TrailerArguments? {
        val path = deepLink.pathSegments
        return when {
            "interests".equals(deepLink.host, ignoreCase = true) ->
                when {
                    (!path.isNullOrEmpty() && path[0] == "manage") -> TrailerArguments
                    else -> null
                }
            else -> null
        }
    }
}

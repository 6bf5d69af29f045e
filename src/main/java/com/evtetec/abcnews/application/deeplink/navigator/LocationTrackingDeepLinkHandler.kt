/*
 * Matches the enableLocationTracking link and answers with the EpisodeArguments object for the
 * EpisodeNavigator given to the base factory; any other link gives null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.EpisodeArguments
import com.evtetec.navigation.EpisodeNavigator

/**
 * Handles deep links that enable location tracking:
 *   [scheme]://enableLocationTracking
 */
internal class LocationTrackingDeepLinkHandler(
    locationTrackingNavigator: EpisodeNavigator
) : NavigatorFactory<Arguments.EpisodeArguments, EpisodeNavigator>(locationTrackingNavigator) {


    /**
     * Host comparison ignores case, so [scheme]://ENABLELOCATIONTRACKING matches too, and nothing
     * from the path or query reaches EpisodeArguments.
     */
    override fun matchDeepLink(deepLink: Uri): EpisodeArguments? = when {
        "enableLocationTracking".equals(deepLink.host, ignoreCase = true) ->
            EpisodeArguments
        else -> null
    }
}

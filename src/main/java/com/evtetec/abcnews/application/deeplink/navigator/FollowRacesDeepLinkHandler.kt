/*
 * Matches links whose host is elections in any letter case and whose first path segment is exactly
 * follow-races, returning WatchlistArguments; any other host or segment gives null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.WatchlistArguments
import com.evtetec.navigation.WatchlistNavigator

class FollowRacesDeepLinkHandler(followRacesNavigator: WatchlistNavigator) :
        NavigatorFactory<Arguments.WatchlistArguments, WatchlistNavigator>(followRacesNavigator) {

    override fun matchDeepLink(deepLink: Uri): WatchlistArguments? {
        return when {
            "elections".equals(deepLink.host, ignoreCase = true) -> {
                when {
                    deepLink.pathSegments.isEmpty() -> null
                    // Unlike the host, this segment check is case-sensitive, so
                    // elections/Follow-Races gives null; later segments are not checked.
                    deepLink.pathSegments[0].equals("follow-races") -> WatchlistArguments
                    else -> null
                }
            }
            else -> null
        }
    }
}

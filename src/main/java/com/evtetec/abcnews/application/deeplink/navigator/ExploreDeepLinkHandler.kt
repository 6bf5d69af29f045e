/*
 * Matches links whose host is explore in any letter case and passes the host as written, so
 * EXPLORE stays EXPLORE in CollectionArguments; path and query are ignored, and other hosts give
 * null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.CollectionArguments
import com.evtetec.navigation.CollectionNavigator

class ExploreDeepLinkHandler(
        homeNavigator: CollectionNavigator
) : NavigatorFactory<Arguments.CollectionArguments, CollectionNavigator>(homeNavigator) {

    override fun matchDeepLink(deepLink: Uri): CollectionArguments? {
        return if ("explore".equals(deepLink.host, ignoreCase = true)) CollectionArguments(deepLink.host) else null
    }
}

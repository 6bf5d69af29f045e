/*
 * Matches links with host weather in any letter case, the host WeatherUriFactory writes, and
 * passes the host text as written into CollectionArguments, so Weather stays capitalized; the path
 * is ignored.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.CollectionArguments
import com.evtetec.navigation.CollectionNavigator

class WeatherDeepLinkHandler(
        homeNavigator: CollectionNavigator
) : NavigatorFactory<Arguments.CollectionArguments, CollectionNavigator>(homeNavigator) {

    override fun matchDeepLink(deepLink: Uri): CollectionArguments? {
        return if ("weather".equals(deepLink.host, ignoreCase = true)) CollectionArguments(deepLink.host) else null
    }
}

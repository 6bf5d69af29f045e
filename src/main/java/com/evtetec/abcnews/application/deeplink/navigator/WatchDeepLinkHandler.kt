/*
 * Matches links with host watch in any letter case and always passes the literal lowercase watch,
 * so WATCH and watch give the same CollectionArguments; other hosts give null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.CollectionArguments
import com.evtetec.navigation.CollectionNavigator

class WatchDeepLinkHandler(
        homeNavigator: CollectionNavigator
) : NavigatorFactory<Arguments.CollectionArguments, CollectionNavigator>(homeNavigator) {

    override fun matchDeepLink(deepLink: Uri): CollectionArguments? {
        return if ("watch".equals(deepLink.host, ignoreCase = true)) CollectionArguments("watch") else null
    }
}

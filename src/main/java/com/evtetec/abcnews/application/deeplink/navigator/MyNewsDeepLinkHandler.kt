/*
 * Maps the my-news link to CollectionArguments for the CollectionNavigator given to the base
 * factory, returning null for every other host.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.CollectionArguments
import com.evtetec.navigation.CollectionNavigator

/**
 * Handles deep links targeted at the my news screen:
 *   [scheme]://my-news
 */
internal class MyNewsDeepLinkHandler(
    homeNavigator: CollectionNavigator
) : NavigatorFactory<Arguments.CollectionArguments, CollectionNavigator>(homeNavigator) {

    /**
     * The argument is the fixed text "my news", not the host, so [scheme]://My-News and
     * [scheme]://my-news both yield CollectionArguments("my news").
     */
    override fun matchDeepLink(deepLink: Uri): CollectionArguments? = when {
        "my-news".equals(deepLink.host, ignoreCase = true) ->
            CollectionArguments("my news")
        else -> null
    }
}

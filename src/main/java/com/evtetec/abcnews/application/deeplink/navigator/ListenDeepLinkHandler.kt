/*
 * Turns a link whose host is "listen", in any case, into CollectionArguments for the
 * CollectionNavigator handed to the base factory; other links give null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.CollectionArguments
import com.evtetec.navigation.CollectionNavigator

/**
 * Handles deep links targeted at the listen screen:
 *   [scheme]://listen
 */
internal class ListenDeepLinkHandler(
    homeNavigator: CollectionNavigator
) : NavigatorFactory<Arguments.CollectionArguments, CollectionNavigator>(homeNavigator) {

    /**
     * The host text is passed on unchanged, so [scheme]://Listen produces
     * CollectionArguments("Listen"); nothing from the path or query is read.
     */
    override fun matchDeepLink(deepLink: Uri): CollectionArguments? = when {
        "listen".equals(deepLink.host, ignoreCase = true) ->
            CollectionArguments(deepLink.host)
        else -> null
    }
}

/*
 * Hands any link that Android's URLUtil accepts as a URL to the given DetailNavigator as
 * DetailArguments holding the full link string, except links using the app's own deep-link scheme,
 * whose comparison ignores letter case.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import android.webkit.URLUtil
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.DetailArguments
import com.evtetec.navigation.DetailNavigator

class BrowserDeepLinkHandler(browserNavigator: DetailNavigator, private val deepLinkScheme: String) :
        NavigatorFactory<Arguments.DetailArguments, DetailNavigator>(browserNavigator) {

    override fun matchDeepLink(deepLink: Uri): DetailArguments? {
        return if (URLUtil.isValidUrl(deepLink.toString())
            && !deepLinkScheme.equals(deepLink.scheme, ignoreCase = true)
        ) {
            DetailArguments(deepLink.toString())
        } else {
            null
        }
    }
}

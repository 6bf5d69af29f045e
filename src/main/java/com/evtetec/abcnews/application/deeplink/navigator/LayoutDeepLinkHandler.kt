/*
 * Matches links with host layout in any letter case and wraps the first path segment in
 * CastArguments; for layout/home/extra only home is passed, and a link with no path falls through
 * to null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.CastArguments
import com.evtetec.navigation.CastNavigator

class LayoutDeepLinkHandler(
    navigator: CastNavigator
) : NavigatorFactory<Arguments.CastArguments, CastNavigator>(navigator) {

    override fun matchDeepLink(deepLink: Uri): CastArguments? {
        if ("layout".equals(deepLink.host, ignoreCase = true)) {
            if (deepLink.pathSegments.isNotEmpty()) {
                return CastArguments(deepLink.pathSegments[0])
            }
        }

        return null
    }
}

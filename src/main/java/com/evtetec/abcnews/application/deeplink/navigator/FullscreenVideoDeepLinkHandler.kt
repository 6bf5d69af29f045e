/*
 * Matches links with host androidFullscreenVideo in any letter case, the host DeepLinkUriFactory
 * writes for Video2 references, and wraps only the first path segment in SearchArguments; other
 * hosts or no path give null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.SearchArguments
import com.evtetec.navigation.SearchNavigator

class FullscreenVideoDeepLinkHandler(fullScreenVideoPlayerNavigator: SearchNavigator) :
        NavigatorFactory<Arguments.SearchArguments, SearchNavigator>(fullScreenVideoPlayerNavigator) {

    override fun matchDeepLink(deepLink: Uri): Arguments.SearchArguments? {
        return when {
            "androidFullscreenVideo".equals(deepLink.host, ignoreCase = true) -> {
                when {
                    deepLink.pathSegments.isNullOrEmpty() -> null
                    else -> SearchArguments(deepLink.pathSegments[0])
                }
            }
            else -> null
        }
    }
}

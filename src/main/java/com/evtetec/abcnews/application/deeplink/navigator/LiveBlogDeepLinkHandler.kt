/*
 * Matches links with host liveblog in any letter case, the host DeepLinkUriFactory writes for
 * Blog2 references, and builds BrowseArguments from the first path segment plus an optional second
 * one.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.BrowseArguments
import com.evtetec.navigation.BrowseNavigator

class LiveBlogDeepLinkHandler(navigator: BrowseNavigator) :
    NavigatorFactory<Arguments.BrowseArguments, BrowseNavigator>(navigator) {

    override fun matchDeepLink(deepLink: Uri): BrowseArguments? {
        return when {
            "liveblog".equals(deepLink.host, ignoreCase = true) -> {
                when {
                    // For liveblog/55 the second argument is null; for liveblog/55/9 it is 9.
                    deepLink.pathSegments.isNullOrEmpty() -> null
                    else -> return BrowseArguments(deepLink.pathSegments[0], deepLink.pathSegments.getOrNull(1))
                    }
                }
            else -> null
        }
    }
}

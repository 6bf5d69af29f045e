/*
 * Matches deep links whose host is article in any letter case and turns the first path segment
 * into AccountArguments together with an inlineVideoMuted flag; any other host, or a link with no
 * path, yields null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.AccountNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.AccountArguments

class ArticleDeepLinkHandler(
    articleEntityNavigator: AccountNavigator
) : NavigatorFactory<Arguments.AccountArguments, AccountNavigator>(articleEntityNavigator) {

    override fun matchDeepLink(deepLink: Uri): Arguments.AccountArguments? {
        return when {
            "article".equals(deepLink.host, ignoreCase = true) -> {
                when {
                    deepLink.pathSegments.isNullOrEmpty() -> null
                    else -> {
                        // A missing parameter counts as true, and Uri treats only false or 0 as
                        // false, so article/7?inlineVideoMuted=no still gives true.
                        val inlineVideoMuted = deepLink.getBooleanQueryParameter("inlineVideoMuted", true)
                        return AccountArguments(deepLink.pathSegments[0], inlineVideoMuted)
                    }
                }
            }
            else -> null
        }
    }
}

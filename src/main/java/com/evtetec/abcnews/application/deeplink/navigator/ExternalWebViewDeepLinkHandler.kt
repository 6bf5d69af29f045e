/*
 * Matches links with host external in any letter case and passes only the first path segment as
 * ProfileArguments; further segments and the query are dropped.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.ProfileArguments
import com.evtetec.navigation.ProfileNavigator

class ExternalWebViewDeepLinkHandler(externalWebViewNavigator: ProfileNavigator) :
        NavigatorFactory<Arguments.ProfileArguments, ProfileNavigator>(externalWebViewNavigator) {

    /**
     * Uri already decodes path segments once, so the first segment is the target URL as sent.
     */
    override fun matchDeepLink(deepLink: Uri): ProfileArguments? {
        return when {
            "external".equals(deepLink.host, ignoreCase = true) -> {
                when {
                    // A link such as <scheme>://external with no path gives null, so no arguments
                    // are built for it.
                    deepLink.pathSegments.isNullOrEmpty() -> null
                    else -> return ProfileArguments(deepLink.pathSegments[0])
                }
            }
            else -> null
        }
    }
}

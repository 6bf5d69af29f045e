package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.ProfileArguments
import com.evtetec.navigation.ProfileNavigator
import java.net.URLDecoder

class ExternalWebViewDeepLinkHandler(externalWebViewNavigator: ProfileNavigator) :
        NavigatorFactory<Arguments.ProfileArguments, ProfileNavigator>(externalWebViewNavigator) {

    /**
     * Uri already decodes path segments once. URLDecoder then decodes again as UTF-8, so "+"
     * becomes a space and a stray "%" throws.
     */
    override fun matchDeepLink(deepLink: Uri): ProfileArguments? {
        return when {
            "external".equals(deepLink.host, ignoreCase = true) -> {
                when {
                    deepLink.pathSegments.isNullOrEmpty() -> null
                    else -> return ProfileArguments(URLDecoder.decode(deepLink.pathSegments[0], Charsets.UTF_8.name()))
                }
            }
            else -> null
        }
    }
}

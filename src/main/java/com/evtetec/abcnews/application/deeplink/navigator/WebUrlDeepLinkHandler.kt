/*
 * Wraps the whole link text in ProfileArguments for the ProfileNavigator given to the base factory
 * whenever URLUtil accepts it as a valid URL; host, path and query are not inspected.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import android.webkit.URLUtil
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.ProfileArguments
import com.evtetec.navigation.ProfileNavigator

/**
 * Handles deep links with any url:
 *   [scheme]://[host]/[path]?[params]
 */
class WebUrlDeepLinkHandler(
    externalWebViewNavigator: ProfileNavigator
) :
    NavigatorFactory<Arguments.ProfileArguments, ProfileNavigator>(externalWebViewNavigator) {

    private fun isValidUrl(url: String): Boolean {
        return URLUtil.isValidUrl(url)
    }


    override fun matchDeepLink(deepLink: Uri): ProfileArguments? = when {
        // The link is forwarded verbatim, query included, so an https link with parameters reaches
        // ProfileArguments unchanged.
        isValidUrl(deepLink.toString()) ->
            ProfileArguments(deepLink.toString())
        else -> null
    }
}

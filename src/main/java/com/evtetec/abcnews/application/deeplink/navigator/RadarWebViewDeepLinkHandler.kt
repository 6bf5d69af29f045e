/*
 * Accepts present links whose first path segment decodes to an http or https URL and turns them
 * into UpsellArguments for the UpsellNavigator passed to the base factory, together with an
 * optional decoded shareUrl query value. Another host, a missing or undecodable segment, or a
 * non-network URL gives null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import android.webkit.URLUtil
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.UpsellArguments
import com.evtetec.navigation.UpsellNavigator
import java.net.URLDecoder

/**
 * Handles deep links targeted at the Intent for Webview:
 *   [scheme]://present/[url]?shareUrl=[shareUrl]
 */
internal class RadarWebViewDeepLinkHandler(
    radarWebViewNavigator: UpsellNavigator
) : NavigatorFactory<Arguments.UpsellArguments, UpsellNavigator>(radarWebViewNavigator) {

    override fun matchDeepLink(deepLink: Uri): UpsellArguments? {
        if (!"present".equals(deepLink.host, ignoreCase = true)) {
            return null
        }
        // The segment is URL-decoded before the check, so a segment that decodes to an ftp address
        // is rejected by isNetworkUrl and the method returns null.
        val urlString = deepLink.pathSegments.firstOrNull()
            ?.let { decodeOrNull(it) }
            ?.takeIf { URLUtil.isNetworkUrl(it) }
            ?: return null
        // A missing or undecodable shareUrl becomes the empty string rather than failing the whole
        // match.
        return UpsellArguments(
            url = urlString,
            shareUrl = deepLink.getQueryParameter(SHARE_URL)
                ?.let { decodeOrNull(it) } ?: EMPTY_STRING
        )
    }

    /**
     * URLDecoder throws IllegalArgumentException on malformed escapes such as "%zz"; returning
     * null lets each caller treat that like an absent value. Decoding also turns '+' into a space.
     */
    private fun decodeOrNull(value: String): String? =
        try {
            URLDecoder.decode(value, "UTF-8")
        } catch (e: IllegalArgumentException) {
            null
        }

    companion object {

        private const val SHARE_URL = "shareUrl";
        const val EMPTY_STRING: String = "";
    };
}

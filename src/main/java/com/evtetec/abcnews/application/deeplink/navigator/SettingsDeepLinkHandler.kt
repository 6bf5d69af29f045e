/*
 * Matches the settings link and returns a new DownloadArguments for the DownloadNavigator given to
 * the base factory; every other host yields null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.DownloadArguments
import com.evtetec.navigation.DownloadNavigator

/**
 * Handles deep links targeted at the settings screen:
 *   [scheme]://settings
 */
internal class SettingsDeepLinkHandler(
    settingsNavigator: DownloadNavigator
) : NavigatorFactory<Arguments.DownloadArguments, DownloadNavigator>(settingsNavigator) {


    /**
     * The host is compared ignoring case and the path and query are not read, so
     * [scheme]://Settings/anything also matches.
     */
    override fun matchDeepLink(deepLink: Uri): DownloadArguments? = when {
        "settings".equals(deepLink.host, ignoreCase = true) ->
            DownloadArguments()
        else -> null
    }
}

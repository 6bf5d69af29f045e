/*
 * Matches the locationSettings link and answers with the SeasonArguments object for the
 * SeasonNavigator given to the base factory, or null for any other host.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.SeasonArguments
import com.evtetec.navigation.SeasonNavigator

/**
 * Handles deep links targeted at the location settings screen:
 *   [scheme]://locationSettings
 */
internal class LocationSettingsDeepLinkHandler(
    locationSettingsNavigator: SeasonNavigator
) : NavigatorFactory<Arguments.SeasonArguments, SeasonNavigator>(locationSettingsNavigator) {


    /**
     * Matching ignores case, so [scheme]://locationsettings also matches; SeasonArguments carries
     * no data, so any path or query in the link is dropped.
     */
    override fun matchDeepLink(deepLink: Uri): SeasonArguments? = when {
        "locationSettings".equals(deepLink.host, ignoreCase = true) ->
            SeasonArguments
        else -> null
    }
}

/*
 * Matches the privacySettings link and returns the GenreArguments object for the GenreNavigator
 * passed to the base factory; other links give null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.GenreArguments
import com.evtetec.navigation.GenreNavigator

/**
 * Handles deep links targeted at the privacy settings screen:
 *   [scheme]://privacySettings
 */
internal class PrivacySettingsDeepLinkHandler(
    navigator: GenreNavigator
) : NavigatorFactory<Arguments.GenreArguments, GenreNavigator>(navigator) {


    /**
     * The host is compared ignoring case and nothing else is read, so [scheme]://PrivacySettings/x
     * still matches.
     */
    override fun matchDeepLink(deepLink: Uri): GenreArguments? = when {
        "privacySettings".equals(deepLink.host, ignoreCase = true) ->
            GenreArguments
        else -> null
    }
}

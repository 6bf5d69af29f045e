package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.ParentalArguments
import com.evtetec.navigation.PrismCardNavigator
import com.evtetec.prism.card.CardUris

/**
 * Handles deep links that equal the search card URI.
 */
internal class PrismCardDeepLinkHandler(
    navigator: PrismCardNavigator
) : NavigatorFactory<Arguments.ParentalArguments, PrismCardNavigator>(navigator) {

    override fun matchDeepLink(deepLink: Uri): ParentalArguments? = when {
        deepLink == CardUris.searchUri ->
            ParentalArguments()
        else -> null
    }
}

/*
 * Matches one exact URI, the one getSearchUri returns, and answers with a new ParentalArguments
 * for the ParentalNavigator given to the base factory.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.ParentalArguments
import com.evtetec.navigation.ParentalNavigator
import com.evtetec.prism.card.getSearchUri

/**
 * Handles deep links that equal the search card URI.
 */
internal class PrismCardDeepLinkHandler(
    navigator: ParentalNavigator
) : NavigatorFactory<Arguments.ParentalArguments, ParentalNavigator>(navigator) {

    override fun matchDeepLink(deepLink: Uri): ParentalArguments? = when {
        // Android Uri equality compares the full encoded string forms, so a difference in letter
        // case, query order or a trailing slash makes the link fall to null.
        deepLink == getSearchUri() ->
            ParentalArguments()
        else -> null
    }
}

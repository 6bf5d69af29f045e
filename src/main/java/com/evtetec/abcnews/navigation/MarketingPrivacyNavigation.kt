/*
 * Implements GenreNavigator without ActivityNavigator: navigate ignores its arguments and asks
 * MarketingPrivacyService to open privacy settings from the held activity.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.GenreNavigator

class MarketingPrivacyNavigation(
    private val activity: Activity,
    private val marketingPrivacyService: MarketingPrivacyService
) : GenreNavigator {
    override fun navigate(arguments: Arguments.GenreArguments) {
        marketingPrivacyService.openPrivacySettings(activity)
    }
}

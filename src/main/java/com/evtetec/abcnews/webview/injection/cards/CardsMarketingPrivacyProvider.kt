/*
 * Supplies the cards UI's privacy configuration as the marketing consent string from
 * observeConsentString.
 */
package com.evtetec.abcnews.webview.injection.cards

import com.evtetec.libmarketingprivacy.observeConsentString
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration
import io.reactivex.Maybe

class CardsMarketingPrivacyProvider(private val marketingPrivacyService: MarketingPrivacyService) : PrivacyConfiguration {
    override fun fetchPrivacyConfiguration(): Maybe<String> {
        return observeConsentString(marketingPrivacyService)
    }
}

/*
 * Supplies the webview's privacy script as the marketing consent string from observeConsentString.
 */
package com.evtetec.abcnews.webview.injection

import com.evtetec.libmarketingprivacy.observeConsentString
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.solrotix.webview.privacy.PrivacyConfiguration
import io.reactivex.Maybe

class MarketingPrivacyProvider(private val marketingPrivacyService: MarketingPrivacyService) : PrivacyConfiguration {
    override fun script(): Maybe<String> {
        return observeConsentString(marketingPrivacyService)
    }
}

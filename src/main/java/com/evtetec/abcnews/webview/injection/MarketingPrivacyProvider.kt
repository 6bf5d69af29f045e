package com.evtetec.abcnews.webview.injection

import com.evtetec.libmarketingprivacy.ConsentStringSource
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration
import io.reactivex.m

class MarketingPrivacyProvider(private val marketingPrivacyService: MarketingPrivacyService) : PrivacyConfiguration {
    /**
     * Each call gets the consent-string stream straight from the marketing privacy service.
     */
    override fun observeConsentString(): m<String> {
        return ConsentStringSource.observeConsentString(marketingPrivacyService)
    }
}

/*
 * Holds one shared MarketingPrivacyData instance in which every one of its six consent fields is
 * set to ConsentState2.ERROR.
 */
package com.evtetec.libmarketingprivacy.data

import com.evtetec.model.core.ConsentState2

object ConfigurationDefaults {
val defaultConfiguration: MarketingPrivacyData = MarketingPrivacyData(
    direct = ConsentState2.ERROR,
    thirdParty = ConsentState2.ERROR,
    productResearch = ConsentState2.ERROR,
    analytics = ConsentState2.ERROR,
    geoCountryIsUS = ConsentState2.ERROR,
    userHasCaliforniaSpecifiedLocationSet = ConsentState2.ERROR
)
}

package com.evtetec.libmarketingprivacy.data

import com.evtetec.model.core.ConsentState2

/**
 * The consent state of each privacy category read from the consent SDK, and the script that hands
 * the same consent to web views (null when the SDK gives none).
 */
data class MarketingPrivacyData(
    val direct: ConsentState2,
    val thirdParty: ConsentState2,
    val productResearch: ConsentState2,
    val analytics: ConsentState2,
    val geoCountryIsUS: ConsentState2,
    val userHasCaliforniaSpecifiedLocationSet: ConsentState2,
    val webViewConsentScript: String? = null
)

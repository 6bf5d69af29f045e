/*
 * Holds the inputs for one Google banner request, with the size given as an AdSizeResolver that
 * resolves it from a string rather than as a fixed AdSize.
 */
package com.evtetec.cuento.ad.display.google.banner

data class GoogleBannerDisplayAdRequestParams(
    val adUnitId: String,
    val adSize: AdSizeResolver,
    val iabUsPrivacyString: String,
    val swid: String,
    val ipAddress: String?,
    val osVersion: String,
    val appId: String,
    val darkMode: Boolean,
    val useTestAds: Boolean
)

package com.solrotix.webview.mobileads

/**
 * Whether WebViewFragment registers its WebView with the Mobile Ads SDK.
 */
data class MobileAdsConfiguration(val enabled: Boolean)

// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served at a fitting version): MobileAds.
// No ad service is reached: registering a WebView for in-page ads does nothing.
package com.google.android.gms.ads;

import android.webkit.WebView;

public final class MobileAds {
    private MobileAds() {
    }

    /** Would link the WebView's in-page ads to the SDK; there is no SDK to link to. */
    public static void registerWebView(WebView webView) {
    }
}

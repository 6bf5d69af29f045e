// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served at a fitting version): AdListener.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}

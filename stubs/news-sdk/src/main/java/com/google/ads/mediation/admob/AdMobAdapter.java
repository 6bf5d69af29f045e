// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served at a fitting version): the AdMob
// mediation adapter, used only as the key of a request's network-extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}

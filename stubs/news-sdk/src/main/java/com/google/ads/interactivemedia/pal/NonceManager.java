// Stand-in for the IMA PAL SDK (com.google.android.gms:play-services-pal, not served): NonceManager.
// No ad service is reached, so the nonce is always empty.
package com.google.ads.interactivemedia.pal;

public final class NonceManager {
    NonceManager() {
    }

    public String getNonce() {
        return "";
    }
}

// Stand-in for IMA PAL's nonce holder (com.google.ads.interactivemedia.pal.NonceManager).
package com.google.ads.interactivemedia.pal;

public class NonceManager {
    private final String nonce;

    NonceManager(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}

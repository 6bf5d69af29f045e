// Stand-in for IMA PAL's nonce loader (com.google.ads.interactivemedia.pal.NonceLoader, play-services-pal), which no
// registry serves: no programmatic-access service answers, so every nonce request fails.
package com.google.ads.interactivemedia.pal;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class NonceLoader {
    public NonceLoader(Context context, ConsentSettings consentSettings) {
    }

    public Task<NonceManager> loadNonceManager(NonceRequest request) {
        return Tasks.forException(new IllegalStateException("PAL is not available"));
    }

    public void release() {
    }
}

// Stand-in for the IMA PAL SDK (com.google.android.gms:play-services-pal, not served): NonceLoader.
// No ad service is reached: every request completes at once with a manager whose nonce is empty.
package com.google.ads.interactivemedia.pal;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class NonceLoader {
    public NonceLoader(Context context, ConsentSettings consentSettings) {
    }

    public Task<NonceManager> loadNonceManager(NonceRequest request) {
        return Tasks.forResult(new NonceManager());
    }
}

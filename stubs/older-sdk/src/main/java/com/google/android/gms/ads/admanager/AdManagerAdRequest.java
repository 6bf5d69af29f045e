// Stand-in for Google Mobile Ads / Ad Manager (com.google.android.gms.ads.admanager.AdManagerAdRequest): the custom targeting of a request.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

/**
 * Builds a request carrying only custom targeting, kept as string pairs in a Bundle.
 */
public final class AdManagerAdRequest {
    private final Bundle customTargeting;

    private AdManagerAdRequest(Bundle customTargeting) {
        this.customTargeting = customTargeting;
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public static final class Builder {
        private final Bundle customTargeting = new Bundle();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(customTargeting);
        }
    }
}

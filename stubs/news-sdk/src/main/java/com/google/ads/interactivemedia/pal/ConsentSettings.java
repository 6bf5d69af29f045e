// Stand-in for the IMA PAL SDK (com.google.android.gms:play-services-pal, not served): ConsentSettings.
// Holds the two consent flags the app sets; nothing is sent anywhere.
package com.google.ads.interactivemedia.pal;

public final class ConsentSettings {
    private final boolean allowStorage;
    private final boolean directedForChildOrUnknownAge;

    private ConsentSettings(boolean allowStorage, boolean directedForChildOrUnknownAge) {
        this.allowStorage = allowStorage;
        this.directedForChildOrUnknownAge = directedForChildOrUnknownAge;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean allowStorage;
        private boolean directedForChildOrUnknownAge;

        public Builder allowStorage(Boolean allowStorage) {
            this.allowStorage = Boolean.TRUE.equals(allowStorage);
            return this;
        }

        public Builder directedForChildOrUnknownAge(Boolean directed) {
            this.directedForChildOrUnknownAge = Boolean.TRUE.equals(directed);
            return this;
        }

        public ConsentSettings build() {
            return new ConsentSettings(allowStorage, directedForChildOrUnknownAge);
        }
    }
}

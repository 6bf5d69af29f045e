// Stand-in for the IMA PAL SDK (com.google.android.gms:play-services-pal, not served): NonceRequest.
// A plain value holder for the request fields the app sets.
package com.google.ads.interactivemedia.pal;

public final class NonceRequest {
    private NonceRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder descriptionURL(String descriptionUrl) {
            return this;
        }

        public Builder continuousPlayback(Boolean continuousPlayback) {
            return this;
        }

        public Builder ppid(String ppid) {
            return this;
        }

        public Builder videoPlayerWidth(Integer width) {
            return this;
        }

        public Builder videoPlayerHeight(Integer height) {
            return this;
        }

        public Builder willAdAutoPlay(Boolean willAdAutoPlay) {
            return this;
        }

        public Builder willAdPlayMuted(Boolean willAdPlayMuted) {
            return this;
        }

        public NonceRequest build() {
            return new NonceRequest();
        }
    }
}

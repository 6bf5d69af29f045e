// Stand-in for IMA PAL's nonce request (com.google.ads.interactivemedia.pal.NonceRequest).
package com.google.ads.interactivemedia.pal;

public class NonceRequest {
    private NonceRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every setter here drops its value, unlike PAL's builder, so the built request carries none.
     */
    public static class Builder {
        public Builder descriptionURL(String url) { return this; }
        public Builder continuousPlayback(Boolean continuous) { return this; }
        public Builder ppid(String ppid) { return this; }
        public Builder videoPlayerWidth(Integer width) { return this; }
        public Builder videoPlayerHeight(Integer height) { return this; }
        public Builder willAdAutoPlay(Boolean autoPlay) { return this; }
        public Builder willAdPlayMuted(Boolean muted) { return this; }

        public NonceRequest build() {
            return new NonceRequest();
        }
    }
}

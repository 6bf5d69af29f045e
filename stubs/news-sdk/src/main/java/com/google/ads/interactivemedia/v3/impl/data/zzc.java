// Stand-in for an internal class of an older IMA SDK (com.google.ads.interactivemedia.v3.impl.data.zzc, not in the
// served interactivemedia 3.40.0): the ad implementation that exposed the click-through URL. No IMA 3.40 ad is an
// instance of it, so callers that test for it find no click-through URL.
package com.google.ads.interactivemedia.v3.impl.data;

public abstract class zzc {
    public abstract String getClickThruUrl();
}

/*
 * Stand-in for the Conviva SDK's ConvivaAdAnalytics (com.conviva.sdk), which no registry serves:
 * only the members the app's mParticle Conviva kit calls. It sends nothing anywhere.
 */
package com.conviva.sdk;

import java.util.Map;

public class ConvivaAdAnalytics {
    ConvivaAdAnalytics() {}

    public void setAdInfo(Map<String, Object> adInfo) {}

    public void reportAdLoaded(Map<String, Object> adInfo) {}

    public void reportAdStarted(Map<String, Object> adInfo) {}

    public void reportAdEnded() {}

    public void reportAdFailed(String errorMessage) {}

    public void reportAdMetric(String key, Object... values) {}

    public void release() {}
}

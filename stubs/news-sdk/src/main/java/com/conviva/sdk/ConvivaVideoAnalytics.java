/*
 * Stand-in for the Conviva SDK's ConvivaVideoAnalytics (com.conviva.sdk), which no registry serves:
 * only the members the app's mParticle Conviva kit calls. It sends nothing anywhere.
 */
package com.conviva.sdk;

import java.util.Map;

public class ConvivaVideoAnalytics {
    ConvivaVideoAnalytics() {}

    public void setContentInfo(Map<String, Object> contentInfo) {}

    public void reportPlaybackRequested(Map<String, Object> contentInfo) {}

    public void reportPlaybackStarted() {}

    public void reportPlaybackEnded() {}

    public void reportPlaybackFailed(String errorMessage) {}

    public void reportPlaybackError(String errorMessage, ConvivaSdkConstants.ErrorSeverity severity) {}

    public void reportPlaybackEvent(String eventName, Map<String, Object> eventInfo) {}

    public void reportPlaybackMetric(String key, Object... values) {}

    public void reportAdBreakStarted(ConvivaSdkConstants.AdPlayer adPlayer, ConvivaSdkConstants.AdType adType,
                                     Map<String, Object> adBreakInfo) {}

    public void reportAdBreakEnded() {}

    public void release() {}
}

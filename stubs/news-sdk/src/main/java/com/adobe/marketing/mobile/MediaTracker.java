/*
 * Stand-in for Adobe Experience Platform's MediaTracker (com.adobe.marketing.mobile), which no
 * registry serves here: only the members the app's mParticle Adobe media kit calls. It records
 * nothing and sends nothing.
 */
package com.adobe.marketing.mobile;

import java.util.Map;

public class MediaTracker {
    MediaTracker() {}

    public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {}

    public void trackPlay() {}

    public void trackPause() {}

    public void trackSessionEnd() {}

    public void trackEvent(Media.Event event, Map<String, Object> info, Map<String, String> contextData) {}
}

/*
 * Stand-in for Adobe Experience Platform's Media extension (com.adobe.marketing.mobile.Media),
 * which no registry serves here: only the members the app's mParticle Adobe media kit calls.
 * Trackers record nothing and send nothing.
 */
package com.adobe.marketing.mobile;

import java.util.HashMap;

public final class Media {
    private Media() {}

    public enum MediaType { Audio, Video }

    public enum Event { AdStart }

    public static MediaTracker createTracker() {
        return new MediaTracker();
    }

    public static HashMap<String, Object> createMediaObject(String name, String id, double length,
                                                           String streamType, MediaType mediaType) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("media.name", name);
        info.put("media.id", id);
        info.put("media.length", length);
        info.put("media.streamtype", streamType);
        info.put("media.type", mediaType);
        return info;
    }

    public static HashMap<String, Object> createAdObject(String name, String id, long position, double length) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("ad.name", name);
        info.put("ad.id", id);
        info.put("ad.position", position);
        info.put("ad.length", length);
        return info;
    }
}

// Stand-in for Adobe Media Heartbeat video analytics (com.adobe.primetime.va.simple.MediaHeartbeat), which no registry
// serves: the calls the older app makes, sending no heartbeat.
package com.adobe.primetime.va.simple;

import java.util.Map;

public class MediaHeartbeat {
    public interface MediaHeartbeatDelegate {
        MediaObject getQoSObject();

        Double getCurrentPlaybackTime();
    }

    public enum Event {
        AdBreakStart, AdBreakComplete, AdStart, AdComplete, BufferStart, BufferComplete, SeekStart, SeekComplete
    }

    public MediaHeartbeat(MediaHeartbeatDelegate delegate, MediaHeartbeatConfig config) {
    }

    /**
     * This and the other create methods drop their arguments and return an empty object, where
     * Adobe's store them.
     */
    public static MediaObject createMediaObject(String name, String mediaId, Double length, String streamType) {
        return new MediaObject();
    }

    public static MediaObject createAdBreakObject(String name, Long position, Double startTime) {
        return new MediaObject();
    }

    public static MediaObject createAdObject(String name, String adId, Long position, Double length) {
        return new MediaObject();
    }

    public static MediaObject createQoSObject(Long bitrate, Double startupTime, Double fps, Long droppedFrames) {
        return new MediaObject();
    }

    public void trackSessionStart(MediaObject mediaInfo, Map<String, String> contextData) {
    }

    public void trackSessionEnd() {
    }

    public void trackPlay() {
    }

    public void trackPause() {
    }

    public void trackComplete() {
    }

    public void trackEvent(Event event, MediaObject info, Map<String, String> contextData) {
    }
}

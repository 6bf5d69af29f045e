/*
 * Turns video playback events into Android broadcast intents that only this app's own package
 * receives. getOrCreate lazily builds a single instance from the application context and holds it
 * statically. getInstance just returns that instance, and it is null before any getOrCreate call.
 * sendEvent and sendSessionEvent both go through broadcastEvent. That method always sets the
 * event's string value as the name extra, then adds global session ids, session and config fields,
 * player metadata and event-specific metrics when they are present. Any exception while building
 * or sending is printed and swallowed, so callers never see a failure.
 */
package com.conviva.sdk;

import android.content.Context;
import android.content.Intent;

import com.conviva.api.SessionConfig;
import com.conviva.session.Player2;
import com.conviva.session.Session;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class VideoSensorBroadcaster {

    /**
     * Created once by getOrCreate and never reset, so every later caller shares the application
     * context of the first caller.
     */
    private static VideoSensorBroadcaster instance = null;
    /**
     * Weak, so the broadcaster does not keep the application context alive; once the context is
     * cleared, events are still built but not sent.
     */
    private final WeakReference<Context> contextRef;

    private VideoSensorBroadcaster(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static VideoSensorBroadcaster getInstance() {
        return instance;
    }

    /**
     * Stores the application context rather than the caller's, so passing an Activity does not tie
     * the singleton to that Activity. Later calls ignore their context argument.
     */
    public static VideoSensorBroadcaster getOrCreate(Context context) {
        if (instance == null) {
            instance = new VideoSensorBroadcaster(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Passes no session, no metrics and a start time of -1. The intent then carries only the name
     * and, if a global session is given, its iid and clid.
     */
    public void sendEvent(VideoEventType eventType, HintedGlobalSession globalSession) {
        broadcastEvent(eventType, globalSession, null, -1, null);
    }

    /**
     * Metrics stay null, so no event-specific extras are added; a negative startTime leaves out
     * st.
     */
    public void sendSessionEvent(
        VideoEventType eventType, HintedGlobalSession globalSession, Session session, int startTime) {
        broadcastEvent(eventType, globalSession, session, startTime, null);
    }

    /**
     * Extras are added only for non-null inputs and fields, so receivers must treat every key
     * except name as optional.
     */
    public void broadcastEvent(
        VideoEventType eventType, HintedGlobalSession globalSession, Session session, int startTime, Map<String, Object> metrics) {
        try {
            Intent intent = new Intent("com.conviva.apptracker.VIDEO_SENSOR_INTENT");
            // The name extra is the enum's dotted value, for example c3.video.attempt for
            // VIDEO_EVENTS_PLAYBACK_START, not the constant's name.
            intent.putExtra("name", String.valueOf(eventType.getValue()));

            if (globalSession != null) {
                intent.putExtra("iid", globalSession.getInstanceId());
                intent.putExtra("clid", globalSession.getClientId());
            }

            if (session != null) {
                intent.putExtra("sid", session.getSessionId());
                if (startTime >= 0) {
                    intent.putExtra("st", startTime);
                }
                intent.putExtra("sst", session.getSessionStartTime());

                SessionConfig config = session.getConfig();
                if (config != null) {
                    // Only detailed sessions get the appName, packageName, videoId, url, stream
                    // type and clientLevel extras; tags follow a looser rule below.
                    if (session.isDetailed()) {
                        if (config.appName != null) {
                            intent.putExtra("an", config.appName);
                        }
                        if (config.packageName != null) {
                            intent.putExtra("pn", config.packageName);
                        }
                        if (config.videoId != null) {
                            intent.putExtra("vid", config.videoId);
                        }
                        if (config.url != null) {
                            intent.putExtra("url", config.url);
                        }
                        // UNKNOWN, and any destination other than VOD or LIVE, leaves lv out; VOD
                        // gives false and LIVE gives true.
                        if (!config.streamType.equals(SessionConfig.Destination.UNKNOWN)) {
                            if (config.streamType.equals(SessionConfig.Destination.VOD)) {
                                intent.putExtra("lv", false);
                            } else if (config.streamType.equals(SessionConfig.Destination.LIVE)) {
                                intent.putExtra("lv", true);
                            }
                        }
                        // A clientLevel of zero or above is sent; -1 or lower leaves cl out.
                        if (config.clientLevel > -1) {
                            intent.putExtra("cl", config.clientLevel);
                        }
                    }

                    // Tags need the session to be only detailed or tagged, not both, and an empty
                    // map is skipped. The cast requires config.tags to be a HashMap; otherwise the
                    // ClassCastException is caught and nothing is broadcast.
                    if (session.isDetailed() || session.isTagged()) {
                        if (config.tags != null && !config.tags.isEmpty()) {
                            intent.putExtra("tags", (HashMap) config.tags);
                        }
                    }
                }

                Player2 player = session.getPlayer();
                if (player != null) {
                    PlayerMetadata metadata = player.getMetadata();
                    if (metadata != null) {
                        if (metadata.getModuleName() != null) {
                            intent.putExtra("mn", metadata.getModuleName());
                        }
                        if (metadata.getModuleVersion() != null) {
                            intent.putExtra("mv", metadata.getModuleVersion());
                        }
                        if (metadata.getFramework() != null) {
                            intent.putExtra("fw", metadata.getFramework());
                        }
                        if (metadata.getFrameworkVersion() != null) {
                            intent.putExtra("fwv", metadata.getFrameworkVersion());
                        }
                    }
                }
            }

            // Only the seven event types in the switch read metrics; for any other type a
            // non-empty map is ignored.
            if (metrics != null && !metrics.isEmpty()) {
                switch (eventType) {
                    case VIDEO_EVENTS_AD_BREAK_START:
                    case VIDEO_EVENTS_AD_BREAK_END:
                    case VIDEO_EVENTS_VIDEO_CUSTOM_EVENT:
                    case VIDEO_EVENTS_SDK_CUSTOM_EVENT:
                        // A name key mapped to null makes requireNonNull throw, which the outer
                        // catch swallows, so the whole event is dropped rather than sent without
                        // cen.
                        if (metrics.containsKey("name")) {
                            intent.putExtra(
                                "cen", Objects.requireNonNull(metrics.get("name")).toString());
                        }

                        if (metrics.containsKey("attr")) {
                            intent.putExtra(
                                "ced", (HashMap) metrics.get("attr"));
                        }
                        break;
                    case VIDEO_EVENTS_PLAYBACK_METRIC_PLAYBACK_BITRATE:
                        if (metrics.containsKey("br")) {
                            // Values are parsed from their string form, so the Integer 2500 or the
                            // String "2500" both give 2500. A value like "2.5k" throws
                            // NumberFormatException and the event is not sent.
                            intent.putExtra("br", Integer.parseInt(String.valueOf(metrics.get("br"))));
                        }

                        if (metrics.containsKey("avgbr")) {
                            intent.putExtra(
                                "avgbr", Integer.parseInt(String.valueOf(metrics.get("avgbr"))));
                        }

                        // oldsc is sent only alongside newsc; an old map without a new one is
                        // ignored.
                        if (metrics.containsKey("new")) {
                            intent.putExtra("newsc", (HashMap) metrics.get("new"));
                            if (metrics.containsKey("old")) {
                                intent.putExtra("oldsc", (HashMap) metrics.get("old"));
                            }
                        }
                        break;
                    case VIDEO_EVENTS_CONTENT_INFO:
                        if (metrics.containsKey("new")) {
                            intent.putExtra("newsc", (HashMap) metrics.get("new"));
                            if (metrics.containsKey("old")) {
                                intent.putExtra("oldsc", (HashMap) metrics.get("old"));
                            }
                        }
                        break;
                    case VIDEO_EVENTS_PLAYBACK_METRIC_PLAYBACK_ERROR:
                        if (metrics.containsKey("err")) {
                            intent.putExtra("err", Objects.requireNonNull(metrics.get("err")).toString());
                        }

                        if (metrics.containsKey("ft")) {
                            // parseBoolean gives true only for "true" in any letter case; "yes",
                            // or a null value rendered as "null", gives false.
                            intent.putExtra("ft", Boolean.parseBoolean(String.valueOf(metrics.get("ft"))));
                        }
                        break;
                }
            }

            // setPackage limits delivery to receivers in this app's own package.
            if (this.contextRef != null && this.contextRef.get() != null) {
                intent.setPackage(this.contextRef.get().getPackageName());
                this.contextRef.get().sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public enum VideoEventType {
        VIDEO_EVENTS_SDK_INIT("c3.sdk.init"),
        VIDEO_EVENTS_SDK_CUSTOM_EVENT("c3.sdk.custom_event"),
        VIDEO_EVENTS_PLAYBACK_START("c3.video.attempt"),
        VIDEO_EVENTS_PLAYBACK_ENDED("c3.video.end"),
        VIDEO_EVENTS_PLAYBACK_METRIC_PLAY_STATE("c3.video.play"),
        VIDEO_EVENTS_PLAYBACK_METRIC_BUFFERING_STATE("c3.video.buffering"),
        VIDEO_EVENTS_PLAYBACK_METRIC_PAUSE_STATE("c3.video.pause"),
        VIDEO_EVENTS_PLAYBACK_METRIC_PLAYBACK_ERROR("c3.video.error"),
        VIDEO_EVENTS_PLAYBACK_METRIC_PLAYBACK_BITRATE("c3.video.bitrate_switch"),
        VIDEO_EVENTS_CONTENT_INFO("c3.video.set_content_info"),
        VIDEO_EVENTS_VIDEO_CUSTOM_EVENT("c3.video.custom_event"),
        VIDEO_EVENTS_AD_BREAK_START("c3.ad.ad_break_start"),
        VIDEO_EVENTS_AD_BREAK_END("c3.ad.ad_break_end"),
        VIDEO_EVENTS_CLOSED_CAPTIONS_LANGUAGE_CHANGE("c3.video.closed_captions_language_changed"),
        VIDEO_EVENTS_AUDIO_LANGUAGE_CHANGE("c3.video.audio_language_changed"),
        VIDEO_EVENTS_SUBTITLE_LANGUAGE_CHANGE("c3.video.subtitle_language_changed");

        private String val;

        VideoEventType(String val) {
            this.val = val;
        }

        public String getValue() {
            return this.val;
        }

        /**
         * Returns the same value as getValue, so string concatenation or String.valueOf on a
         * constant also yields the dotted string.
         */
        @Override
        public String toString() {
            return this.val;
        }
    }
}

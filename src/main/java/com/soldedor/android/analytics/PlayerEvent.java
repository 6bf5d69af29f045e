/*
 * Lists video player events, each tied to the lowercase type string used when tracking.
 */
package com.soldedor.android.analytics;

/**
 * Video player event types used for tracking.
 */

public enum PlayerEvent {
    VIDEO_LOAD("video_load"),
    VIDEO_UNLOAD("video_unload"),
    BUFFERING_START("buffering_start"),
    BUFFERING_END("buffering_end"),
    PLAY("play"),
    PAUSE("pause"),
    AD_START("ad_start"),
    AD_COMPLETE("ad_complete"),
    SEEK_START("seek_start"),
    SEEK_COMPLETE("seek_complete"),
    COMPLETE("complete");

    private final String type;

    PlayerEvent(String type) {
        this.type = type;
    }

    /**
     * Returns the string given in the constructor, such as "buffering_start" for BUFFERING_START.
     */
    public String getType() {
        return type;
    }
}

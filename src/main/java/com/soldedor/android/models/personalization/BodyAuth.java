/*
 * Holds a channel ID, an anonymous user ID and an opt-in flag as a plain value object. The channel
 * ID is set only by the constructor, while the other two fields can be changed through setters.
 */
package com.soldedor.android.models.personalization;

public class BodyAuth {
    private String fromAnonUserId;
    private String channelId;
    private boolean optin;

    /**
     * Parameter order differs from field order, so callers pass the channel ID first.
     */
    public BodyAuth(String channelId, String fromAnonUserId, boolean optin) {
        this.fromAnonUserId = fromAnonUserId;
        this.optin = optin;
        this.channelId = channelId;
    }

    public String getFromAnonUserId() {
        return fromAnonUserId;
    }

    public boolean isOptin() {
        return optin;
    }

    public void setFromAnonUserId(String fromAnonUserId) {
        this.fromAnonUserId = fromAnonUserId;
    }

    public void setOptin(boolean optin) {
        this.optin = optin;
    }

    public String getChannelId() {
        return channelId;
    }
}

/*
 * Holds a channel ID, a target anonymous user ID and an opt-in flag; only the user ID and the flag
 * have setters.
 */
package com.soldedor.android.models.personalization;

public class BodyConvertAnon {
    private String channelId;
    private boolean optin;
    private String toAnonUserId;

    public BodyConvertAnon(String channelId, String toAnonUserId, boolean optin) {
        this.optin = optin;
        this.channelId = channelId;
        this.toAnonUserId = toAnonUserId;
    }

    /**
     * This getter and setFromAnonUserId both work on the toAnonUserId field, the only user ID the
     * object holds.
     */
    public String getFromAnonUserId() {
        return toAnonUserId;
    }

    public boolean isOptin() {
        return optin;
    }

    public void setFromAnonUserId(String toAnonUserId) {
        this.toAnonUserId = toAnonUserId;
    }

    public void setOptin(boolean optin) {
        this.optin = optin;
    }

    public String getChannelId() {
        return channelId;
    }
}

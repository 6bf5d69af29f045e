/*
 * Pairs a channel ID, fixed at construction, with an opt-in flag that can be changed later through
 * its setter.
 */
package com.soldedor.android.models.personalization;

public class BodyChannelIdOptin {
    private String channelId;
    private boolean optin;

    public BodyChannelIdOptin(String channelId, boolean optin) {
        this.optin = optin;
        this.channelId = channelId;
    }

    public boolean isOptin() {
        return optin;
    }

    public void setOptin(boolean optin) {
        this.optin = optin;
    }

    public String getChannelId() {
        return channelId;
    }
}

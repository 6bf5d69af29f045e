/*
 * Holds a channel ID, an anonymous user ID and two flags, one for using the profile and one for
 * opt-in. Every field except the channel ID can be replaced through a setter after construction.
 */
package com.soldedor.android.models.personalization;

public class BodyConvertAuth {
    private String channelId;
    private String fromAnonUserId;
    private boolean useProfile;
    private boolean optin;

    /**
     * Callers pass the channel ID first, then the user ID, then useProfile before optin.
     */
    public BodyConvertAuth(String channelId, String fromAnonUserId, boolean useProfile, boolean optin) {
        this.useProfile = useProfile;
        this.optin = optin;
        this.channelId = channelId;
        this.fromAnonUserId = fromAnonUserId;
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

    public boolean isUseProfile() {
        return useProfile;
    }

    public void setUseProfile(boolean useProfile) {
        this.useProfile = useProfile;
    }

    public String getChannelId() {
        return channelId;
    }
}

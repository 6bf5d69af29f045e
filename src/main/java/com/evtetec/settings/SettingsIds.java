package com.evtetec.settings;

/** The view the inbox badge is anchored to: the inbox item of the settings page toolbar. */
public final class SettingsIds {
    public static final int inboxBadgeAnchor = R.id.inbox;

    private SettingsIds() {
    }
}

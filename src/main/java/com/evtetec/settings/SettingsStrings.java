/*
 * Gives string resource ids of the settings module names as int constants; the private constructor
 * prevents instances.
 */
package com.evtetec.settings;

/** Strings of the settings screens: the retry and support dialogs and the version row. */
public final class SettingsStrings {
    /**
     * The retry strings come as title, message, positive button and negative button; the support
     * group below has no title entry.
     */
    public static final int retryTitle = R.string.settings_retry_title;
    public static final int retryMessage = R.string.settings_retry_message;
    public static final int retryPositive = R.string.settings_retry_positive;
    public static final int retryNegative = R.string.settings_retry_negative;
    public static final int supportMessage = R.string.settings_support_message;
    public static final int supportPositive = R.string.settings_support_positive;
    public static final int supportNegative = R.string.settings_support_negative;
    public static final int versionFormat = R.string.settings_version_format;

    private SettingsStrings() {
    }
}

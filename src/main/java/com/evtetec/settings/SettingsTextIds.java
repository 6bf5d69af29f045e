/*
 * Static integer ids for string resources: two are written as literal numbers, and six take their
 * values from R.string, paired as title and message for the success, failure and empty outcomes of
 * a restore.
 */
package com.evtetec.settings;

public final class SettingsTextIds {
    public static final int firstTextId = 2131952540;
    public static final int secondTextId = 2131952795;

    /** Titles and messages of the dialogs that report a purchase restore's result. */
    public static final int restoreSuccessTitle = R.string.settings_restore_success_title;
    public static final int restoreSuccessMessage = R.string.settings_restore_success_message;
    public static final int restoreFailureTitle = R.string.settings_restore_failure_title;
    public static final int restoreFailureMessage = R.string.settings_restore_failure_message;
    public static final int restoreEmptyTitle = R.string.settings_restore_empty_title;
    public static final int restoreEmptyMessage = R.string.settings_restore_empty_message;
}

package com.soldedor.android.models.personalization;

/**
 * Wraps one Profile under a field named preferences, readable only.
 */
public class PreferencesObj {
    private Profile preferences;

    public Profile getPreferences() {
        return preferences;
    }
}

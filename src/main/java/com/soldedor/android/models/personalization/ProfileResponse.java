package com.soldedor.android.models.personalization;

/**
 * Wraps one PreferencesObj as its data field, exposed through a getter.
 */
public class ProfileResponse {
    private PreferencesObj data;

    public PreferencesObj getData() {
        return data;
    }
}

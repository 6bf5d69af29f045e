package com.soldedor.android.models.config;

import com.soldedor.android.models.advertising.AppKeys;

/**
 * The app configuration the splash screen fetches: the ad settings and the station's contact email.
 */
public class Config {

    private AppKeys appKeys;
    private String email;

    public AppKeys getAppKeys() {
        return appKeys;
    }

    public String getEmail() {
        return email;
    }
}

package com.soldedor.android.models.config;

/**
 * The config endpoint's answer: the configuration under "data".
 */
public class ConfigResponse {

    private Config data;

    public Config getData() {
        return data;
    }
}

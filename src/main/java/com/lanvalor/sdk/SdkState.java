/*
 * Holds the SDK's process-wide start-up state in static fields. The flag and config are volatile,
 * so a write on one thread is visible to readers on other threads.
 */
package com.lanvalor.sdk;

import org.json.JSONObject;

/**
 * Process-wide start-up state of the SDK: the loaded config and whether start-up has finished.
 */
class SdkState {
    /**
     * Built once at class load from the SDK's version string.
     */
    private static final String configUrl = "https://config.lanvalor.example/sdk/" + Lanvalor.getVersion() + "/config.json";
    private static volatile boolean initialized;
    private static volatile JSONObject config;

    static boolean isInitialized() {
        return initialized;
    }

    static void setInitialized(boolean initialized) {
        SdkState.initialized = initialized;
    }

    static String getConfigUrl() {
        return configUrl;
    }

    static void setConfig(JSONObject config) {
        SdkState.config = config;
    }

    static JSONObject getConfig() {
        return config;
    }
}

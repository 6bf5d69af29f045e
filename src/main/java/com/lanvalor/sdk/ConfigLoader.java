package com.lanvalor.sdk;

import org.json.JSONObject;

/**
 * Loads the SDK config. No ad server is reachable from this build, so there is no config: the SDK
 * runs with its defaults and every placement reports a network error.
 */
class ConfigLoader {
    private static final String logTag = ConfigLoader.class.getSimpleName();

    static JSONObject load(String url) {
        YMLogger.w(logTag, "No config loaded from " + url);
        return null;
    }
}

package com.lanvalor.sdk;

import android.os.Bundle;

/**
 * Reads the SDK's settings from the app manifest's meta-data: the log level under "com.lanvalor.sdk.LogLevel".
 */
class MetaDataReader {
    static final String logLevelKey = "com.lanvalor.sdk.LogLevel";

    static void read(Bundle metaData) {
        String level = metaData.getString(logLevelKey);
        if (level == null) {
            return;
        }
        for (YMLogger.LogLevel logLevel : YMLogger.LogLevel.values()) {
            if (logLevel.name().equalsIgnoreCase(level)) {
                YMLogger.setLogLevel(logLevel);
            }
        }
    }
}

// Stand-in for the Quantcast measurement SDK (com.quantcast.measurement.service.QuantcastClient), which no registry
// serves: the static calls the older app makes, measuring nothing.
package com.quantcast.measurement.service;

import android.app.Activity;

public final class QuantcastClient {
    private QuantcastClient() {
    }

    public static void setUsingSecureConnections(boolean secure) {
    }

    public static void activityStart(Activity activity, String apiKey, String userId, String[] labels) {
    }

    public static void activityStop() {
    }

    public static void enableLogging(boolean enabled) {
    }

    public static void logEvent(String eventName, String... labels) {
    }

    public static void setAppLabels(String... labels) {
    }
}

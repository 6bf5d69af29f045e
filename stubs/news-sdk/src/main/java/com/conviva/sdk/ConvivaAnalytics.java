/*
 * Stand-in for the Conviva SDK's ConvivaAnalytics entry point (com.conviva.sdk), which no registry
 * serves: only the members the app's mParticle Conviva kit calls. It sends nothing anywhere.
 */
package com.conviva.sdk;

import android.content.Context;

import java.util.Map;

public final class ConvivaAnalytics {
    private ConvivaAnalytics() {}

    public static void init(Context context, String customerKey) {}

    public static void init(Context context, String customerKey, Map<String, Object> settings) {}

    public static ConvivaVideoAnalytics buildVideoAnalytics(Context context) {
        return new ConvivaVideoAnalytics();
    }

    public static ConvivaAdAnalytics buildAdAnalytics(Context context, ConvivaVideoAnalytics videoAnalytics) {
        return new ConvivaAdAnalytics();
    }

    public static void release() {}

    public static void reportAppBackgrounded() {}

    public static void reportAppForegrounded() {}
}

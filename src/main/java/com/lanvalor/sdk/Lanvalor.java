/*
 * Static entry point for host apps. It keeps the app id and a location-permission flag, starts
 * initialization, and forwards location, page-view and content-frame calls to helper classes.
 * initialize stores the id before starting InitializationService, and does nothing once SdkState
 * reports the SDK initialized.
 */
package com.lanvalor.sdk;

import android.content.Context;
import android.graphics.Rect;
import android.location.Location;

public class Lanvalor {
    private static final String logTag = Lanvalor.class.getSimpleName();

    /**
     * False until setLocationPermissionEnabled is called; only the getter reads it here.
     */
    private static boolean locationPermission;

    /**
     * getAppId returns this demo id until initialize replaces it.
     */
    private static String appId = YMConstants.testAppId;

    public static void initialize(String appId, Context context) {
        // Calls after initialization leave the stored id unchanged and only log a warning.
        if (SdkState.isInitialized()) {
            YMLogger.w(logTag, "SDK is already initialized");
            return;
        }

       // The demo id only causes a warning; it is still stored and used.
       if (YMConstants.testAppId.equals(appId))
           YMLogger.w(logTag, "Using the demo application ID.  Ask your Lanvalor account manager for an appropriate app ID for production.");

        Lanvalor.appId = appId;
        InitializationService.start(context);
    }

    public static String getAppId() {
        return appId;
    }

    public static boolean isLocationPermissionEnabled() {
        return Lanvalor.locationPermission;
    }

    public static void setLocationPermissionEnabled(boolean locationPermissionEnabled) {
        Lanvalor.locationPermission = locationPermissionEnabled;
    }

    public static void setLocation(Location location) {
        LocationHelper.setLocation(location);
    }

    public static void startPageView() {
        PageViewTracker.start();
    }

    public static void endPageView() {
        PageViewTracker.end();
    }

    public static void setContentFrame(Rect frame) {
        org.adsdk.internal.core.layout.ContentFrameTracker.setContentFrame(frame);
    }

    public static String getVersion() {
        return "4.1.3";
    }

    public static int getVersionCode() {
        return 26;
    }
}

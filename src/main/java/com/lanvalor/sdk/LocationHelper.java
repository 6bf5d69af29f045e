package com.lanvalor.sdk;

import android.location.Location;

/**
 * The last location the host or the mediation request gave, sent with ad requests.
 */
public class LocationHelper {
    private static Location location;

    public static void setLocation(Location location) {
        LocationHelper.location = location;
    }

    static Location getLocation() {
        return location;
    }
}

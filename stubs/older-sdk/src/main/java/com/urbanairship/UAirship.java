// Stand-in for the Urban Airship push SDK (com.urbanairship.UAirship), which no registry serves here: the one instance
// and its push manager, keeping the user's notifications switch and sending nothing.
package com.urbanairship;

import com.urbanairship.push.PushManager;

public final class UAirship {
    private static final UAirship SHARED = new UAirship();
    private final PushManager pushManager = new PushManager();

    private UAirship() {
    }

    public static UAirship shared() {
        return SHARED;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}

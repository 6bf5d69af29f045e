// Stand-in for Urban Airship's received push (com.urbanairship.push.PushMessage): the push's extras by key.
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {
    private final Bundle extras;

    public PushMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public String getExtra(String key) {
        return extras.getString(key);
    }

    public String getExtra(String key, String defaultValue) {
        return extras.getString(key, defaultValue);
    }
}

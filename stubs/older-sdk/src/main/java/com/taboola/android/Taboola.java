// Stand-in for the Taboola recommendations SDK (com.taboola.android.Taboola), which no registry serves: keeps the
// extra properties set on it.
package com.taboola.android;

import java.util.HashMap;
import java.util.Map;

public final class Taboola {
    private static final Map<String, String> EXTRA_PROPERTIES = new HashMap<>();

    private Taboola() {
    }

    public static void setExtraProperties(Map<String, String> properties) {
        EXTRA_PROPERTIES.putAll(properties);
    }
}

// Stand-in for the Taboola Android SDK (com.taboola.android, not served): the Taboola entry point.
package com.taboola.android;

import java.util.HashMap;
import java.util.Map;

public final class Taboola {
    private static TBLPublisherInfo publisherInfo;
    private static final Map<String, String> globalExtraProperties = new HashMap<>();

    private Taboola() {
    }

    /**
     * Only keeps the info, where Taboola's init starts the SDK.
     */
    public static void init(TBLPublisherInfo info) {
        publisherInfo = info;
    }

    public static void setGlobalExtraProperties(Map<String, String> properties) {
        globalExtraProperties.putAll(properties);
    }

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage(pageUrl, pageType);
    }
}

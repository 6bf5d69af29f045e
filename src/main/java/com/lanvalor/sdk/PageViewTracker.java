package com.lanvalor.sdk;

/**
 * Counts the host's page views: start() opens one, end() closes it.
 */
class PageViewTracker {
    private static int pageViews;
    private static boolean inPageView;

    static void start() {
        if (!inPageView) {
            inPageView = true;
            pageViews++;
        }
    }

    static void end() {
        inPageView = false;
    }

    static int getPageViews() {
        return pageViews;
    }
}

package com.lanvalor.sdk;

public interface YMPlacementListener {
    /**
     * Default listener used until a real one is set. Every callback only logs a warning, so events
     * show up at Warn level and are otherwise ignored. adDisplayFailed does not look at the
     * exception it receives.
     */
    class NullPlacementListener implements YMPlacementListener {
        private static final String logTag = "com.lanvalor.sdk.YMPlacementListener$a";
        public void adDisplayFailed(YMException exception) {
            YMLogger.w(logTag, "Ad Display Failed - Null Listener");
        }

        public void adDisplayed() {
            YMLogger.w(logTag, "Ad Displayed - Null Listener");
        }

        public void adLeavesApplication() {
            YMLogger.w(logTag, "Ad Leaves Application - Null Listener");
        }

        public void adClicked() {
            YMLogger.w(logTag, "Ad Clicked - Null Listener");
        }
    }

    /**
     * This event is provided to allow handling an ad failure. This method may also provide an exception with
     * information about the failure.
     * @param exception the exception describing the failure
     */
    void adDisplayFailed(YMException exception);
    /**
     * This event is provided to allow handling an ad success.
     */
    void adDisplayed();

    /**
     * This event is provided to let the host know that the ad takes the user out of the application.
     */
    void adLeavesApplication();

    /**
     * This event is provided to allow letting the host know that adview was clicked.
     */
    void adClicked();
}

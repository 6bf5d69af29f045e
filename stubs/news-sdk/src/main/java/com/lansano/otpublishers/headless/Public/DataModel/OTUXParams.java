/*
 * Stand-in for the consent SDK's UI parameters (com.lansano.otpublishers.headless), which no registry serves:
 * only the members the app's marketing-privacy service and the in-tree SDK fragment call.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTUXParams {
    private final String theme;

    private OTUXParams(String theme) {
        this.theme = theme;
    }

    public static final class OTUXParamsBuilder {
        private String theme;

        public static OTUXParamsBuilder newInstance() {
            return new OTUXParamsBuilder();
        }

        public OTUXParamsBuilder setOTSDKTheme(String theme) {
            this.theme = theme;
            return this;
        }

        public OTUXParams build() {
            return new OTUXParams(theme);
        }
    }
}

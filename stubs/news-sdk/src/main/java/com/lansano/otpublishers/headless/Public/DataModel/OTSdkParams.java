/*
 * Stand-in for the consent SDK's start parameters (com.lansano.otpublishers.headless), which no registry serves:
 * only the members the app's marketing-privacy service and the in-tree SDK fragment call.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private final String countryCode;
    private final OTUXParams uxParams;

    private OTSdkParams(String countryCode, OTUXParams uxParams) {
        this.countryCode = countryCode;
        this.uxParams = uxParams;
    }

    public static final class SdkParamsBuilder {
        private String countryCode;
        private OTUXParams uxParams;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public SdkParamsBuilder setOTUXParams(OTUXParams uxParams) {
            this.uxParams = uxParams;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(countryCode, uxParams);
        }
    }
}

/*
 * Stand-in for the consent SDK's headless SDK entry point; no consent service is reachable, so startSDK answers a failure and the app falls back to its default consent settings (com.lansano.otpublishers.headless), which no registry serves:
 * only the members the app's marketing-privacy service and the in-tree SDK fragment call.
 */
package com.lansano.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

public class OTPublishersHeadlessSDK {
    /** What getPurposeConsentLocal answers for a purpose with no stored consent. */
    public static final int NO_CONSENT_DATA = -1;

    public OTPublishersHeadlessSDK(Context context) {}

    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params,
                         OTCallback callback) {
        callback.onFailure(new OTResponse("Consent service is not available in this build.", 0));
    }

    public void addEventListener(Activity activity, OTEventListener listener) {}

    public void showPreferenceCenterUI(Activity activity) {}

    public void dismissUI(Activity activity) {}

    public String getOTConsentJSForWebView() {
        return null;
    }

    public int getPurposeConsentLocal(String purposeId) {
        return NO_CONSENT_DATA;
    }
}

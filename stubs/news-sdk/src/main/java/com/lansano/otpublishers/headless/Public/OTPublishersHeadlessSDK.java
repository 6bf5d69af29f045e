/*
 * Stand-in for the consent SDK's headless SDK entry point (com.lansano.otpublishers.headless), which no registry
 * serves; no consent service is reachable, so the consent choices live on this device only: startSDK succeeds, the
 * preference centre is a plain dialog with one check box a purpose and a confirm button, and the confirmed choices are
 * kept in the app's shared preferences ("consent-stand-in") for getPurposeConsentLocal.
 * Only the members the app's marketing-privacy service and the in-tree SDK fragment call.
 */
package com.lansano.otpublishers.headless.Public;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

public class OTPublishersHeadlessSDK {
    /** What getPurposeConsentLocal answers for a purpose with no stored consent. */
    public static final int NO_CONSENT_DATA = -1;

    /** The purposes of this stand-in's consent domain: ids and the names the preference centre shows. */
    private static final String[] PURPOSES = {"C0001", "C0002", "C0003", "C0004", "C0005", "SPD_BG"};
    private static final String[] PURPOSE_NAMES = {
        "Strictly necessary", "Performance", "Functional", "Targeting", "Social media", "Sale of personal data"};

    private final SharedPreferences choices;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile OTEventListener listener;
    private AlertDialog preferenceCenter;

    public OTPublishersHeadlessSDK(Context context) {
        choices = context.getSharedPreferences("consent-stand-in", Context.MODE_PRIVATE);
    }

    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params,
                         OTCallback callback) {
        callback.onSuccess(new OTResponse("Consent data is kept on this device.", 200));
    }

    public void addEventListener(Activity activity, OTEventListener listener) {
        this.listener = listener;
    }

    /** Shows the purposes, each ticked when consent is given; confirming stores the ticks and closes the centre. */
    public void showPreferenceCenterUI(Activity activity) {
        main.post(() -> {
            boolean[] ticked = new boolean[PURPOSES.length];
            for (int i = 0; i < PURPOSES.length; i++) {
                ticked[i] = getPurposeConsentLocal(PURPOSES[i]) == 1;
            }
            preferenceCenter = new AlertDialog.Builder(activity)
                .setTitle("Privacy preference centre")
                .setMultiChoiceItems(PURPOSE_NAMES, ticked, (dialog, which, isChecked) -> ticked[which] = isChecked)
                .setPositiveButton("Confirm my choices", (dialog, which) -> {
                    SharedPreferences.Editor editor = choices.edit();
                    for (int i = 0; i < PURPOSES.length; i++) {
                        editor.putInt(PURPOSES[i], ticked[i] ? 1 : 0);
                    }
                    editor.commit();
                    if (listener != null) {
                        listener.onPreferenceCenterConfirmChoices();
                    }
                })
                .setOnDismissListener(dialog -> {
                    if (listener != null) {
                        listener.allSDKViewsDismissed("preference_center_closed");
                    }
                })
                .show();
            for (int i = 0; i < PURPOSES.length; i++) {
                preferenceCenter.getListView().setItemChecked(i, ticked[i]);
            }
        });
    }

    public void dismissUI(Activity activity) {
        main.post(() -> {
            if (preferenceCenter != null && preferenceCenter.isShowing()) {
                preferenceCenter.dismiss();
            }
        });
    }

    public String getOTConsentJSForWebView() {
        return null;
    }

    public int getPurposeConsentLocal(String purposeId) {
        return choices.getInt(purposeId, NO_CONSENT_DATA);
    }
}

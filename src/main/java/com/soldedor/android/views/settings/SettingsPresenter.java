/*
 * Drives the settings screen: it turns each user action into a call on the view, reads and writes
 * preferences, and builds the text the layout shows. Account actions become int codes passed to
 * goToAuthPage. Link entries resolve a title and URL from resources or from the ad configuration,
 * and share, feedback and rate are reported to analytics first. The only mutable state is a tap
 * counter on the app version entry that unlocks advanced settings.
 */
package com.soldedor.android.views.settings;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.analytics.AnalyticsHelper;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.utils.Utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class SettingsPresenter implements SettingsContract.Presenter {

    public static final String TAG = "PRESENTER:settings";
    /**
     * Number of taps on the version entry needed to turn advanced settings on.
     */
    private static final int ADVANCED_SETTINGS_TAP_LIMIT = 10;
    /**
     * From this tap onward, each tap shows how many taps are left.
     */
    private static final int ADVANCED_SETTINGS_TAP_LIMIT_REMAINING = 7;

    private final Authenticator authenticator;
    private final AppPreferences prefs;
    private final SettingsContract.View view;
    private final AnalyticsHelper analyticsHelper;

    /**
     * Kept in memory only; it starts at zero for each presenter and is not written to preferences.
     */
    private int advancedSettingsCounter;

    public SettingsPresenter(SettingsContract.View settingsView, Authenticator authMgr, AppPreferences prefs, AnalyticsHelper analyticsHelper) {
        this.view = settingsView;
        this.prefs = prefs;
        this.authenticator = authMgr;
        this.analyticsHelper = analyticsHelper;
        // Registers itself with the view so the view can bind it to the layout.
        view.setPresenter(this);
        this.advancedSettingsCounter = 0;
    }

    @Override
    public void start() {
        // Set the correct button state.
        view.refreshLayout();
    }

    @Override
    public boolean isLoggedIn() {
        return authenticator.isLoggedIn();
    }

    @Override
    public void onLogin() {
        view.goToAuthPage(1);
    }

    @Override
    public void onLogout() {
        view.goToAuthPage(2);
    }

    @Override
    public void onRegister() {
        view.goToAuthPage(3);
    }

    @Override
    public void onAccountSettings() {
        view.goToAuthPage(4);
    }

    @Override
    public void onPersonalizeSettings() {
        view.goToPersonalizationPage();
    }

    @Override
    public void onNotificationSettings() {
        view.goToNotificationsPage();
    }

    @Override
    public void setVideoPreference(int value) {
        // Any value other than the three autoplay constants is ignored and nothing is stored.
        if (value == AppPreferences.VIDEO_AUTOPLAY_ALWAYS || value == AppPreferences.VIDEO_AUTOPLAY_WIFI_ONLY
                || value == AppPreferences.VIDEO_AUTOPLAY_NEVER) {
            prefs.setVideoPreference(value);
            view.refreshLayout();
        }
    }

    @Override
    public int getVideoPreference() {
        return prefs.getVideoPreference();
    }

    @Override
    public boolean getAdvancedSettingsEnabledPreference() {
        return prefs.isAdvancedSettingsEnabled();
    }

    @Override
    public String setVideoPreferenceContentDescription(Context context, int video) {
        // Compares the stored preference with the option being described; for example, with
        // WIFI_ONLY stored, the WIFI_ONLY option gets the selected label and the other two get the
        // unselected label.
        return (getVideoPreference() == video) ?
                context.getString(R.string.label_selected) :
                context.getString(R.string.label_unselected);
    }

    @Override
    public void onShareApp() {
        analyticsHelper.trackAppInFoAction("share the app");
        Navigator.shareApp(view.getContext());
    }

    @Override
    public void onFeedback() {
        analyticsHelper.trackAppInFoAction("feedback form");
        String title = view.getString(R.string.settings_item_feedback);
        String appVersion = "7.22";
        String osVersion = Build.VERSION.RELEASE;
        String urbanChannelId = prefs.getUrbanAirshipChannelId();
        String uid = authenticator.getUserId();
        // The feedback URL is a format resource filled with the app version, the OS release, the
        // push channel id and the user id, in that order.
        String link = view.getContext().getString(R.string.link_feedback, appVersion, osVersion, urbanChannelId, uid);
        Log.d("FEEDBACK", "url: " + link);
        view.goToFeedbackPage(title, link);
    }

    @Override
    public void onRateApp() {
        analyticsHelper.trackAppInFoAction("rate the app");
        Navigator.toAppStore(view.getContext());
    }

    @Override
    public void onTermsOfUse() {
        String title = view.getString(R.string.settings_item_terms);
        String link = view.getString(R.string.link_terms_of_use);
        view.goToWebView(title, link);
    }

    @Override
    public void onAdChoices() {
        String title = view.getString(R.string.settings_item_ads);
        String link = view.getString(R.string.link_ad_choices);
        view.goToWebView(title, link);
    }

    @Override
    public void onPrivacyPolicy() {
        String title = view.getString(R.string.settings_item_privacy);
        String link = view.getString(R.string.link_privacy_policy);
        view.goToWebView(title, link);
    }

    @Override
    public void onDoNotSellMyInfo() {
        String title = view.getString(R.string.settings_item_do_not_sell_info);
        // The URL from the ad configuration is used first; the bundled resource link is used when
        // that URL is null or empty.
        String link = AbcApplication.getAdConfig().getDoNotSellMyInfoUrl();
        if (TextUtils.isEmpty(link)) {
            link = view.getString(R.string.link_do_not_sell_my_info);
        }
        view.goToWebView(title, link);
    }

    @Override
    public void onYourCaliforniaPrivacyRights() {
        String title = view.getString(R.string.settings_item_your_california_privacy_rights);

        String link = AbcApplication.getAdConfig().getYourCaliforniaPrivacyRightsUrl();
        if (TextUtils.isEmpty(link)) {
            link = view.getString(R.string.link_your_california_privacy_rights);
        }
        view.goToWebView(title, link);
    }

    @Override
    public void onAdvancedSettings() {
        view.goToAdvancedSettings();
    }


    @Override
    public void onAppVersion() {
        // Once the flag is stored, further taps do nothing.
        if (!prefs.isAdvancedSettingsEnabled()) {
            advancedSettingsCounter++;
            // Worked taps: taps 1 to 6 show nothing, taps 7, 8 and 9 report 3, 2 and 1 remaining,
            // and tap 10 stores the flag and shows the advanced settings button.
            if (advancedSettingsCounter >= ADVANCED_SETTINGS_TAP_LIMIT) {
                view.showToast(R.string.advanced_settings_enabled_text);
                prefs.setAdvancedSettings(true);
                view.showAdvancedSettings();
            } else if (advancedSettingsCounter >= ADVANCED_SETTINGS_TAP_LIMIT_REMAINING) {
                view.showToast(view.getString(R.string.advanced_settings_taps_remaining_text)
                        + " "
                        + (ADVANCED_SETTINGS_TAP_LIMIT - advancedSettingsCounter)
                        + " "
                        + view.getString(R.string.advanced_settings_taps_text));
            }
        }
    }

    @Override
    public String getAuthMessage() {
        String name = authenticator.getDisplayName();
        // The display name is inserted into the logged-in message format.
        return String.format(view.getString(R.string.loggedin_message), name);
    }

    @Override
    public String getAppVersion() {
        String appVersion = "7.22";
        return String.format(view.getString(R.string.label_appversion), appVersion);
    }

    @Override
    public String getCopyright() {
        // The year comes from the current time in the device's default time zone and locale.
        Calendar calendar = GregorianCalendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
        int year = calendar.get(Calendar.YEAR);
        return String.format(view.getString(R.string.label_copyright), year);
    }

    @Override
    public String getCopyrightContentDescription() {
        String copyright = getCopyright();
        return copyright.substring(10);
    }

    @Override
    public boolean showDebugContent() {
        // show user info in debug
        return Utils.isDebugRelease() || Utils.isDebug();
    }

    @Override
    public void placeholder() {
    }

}

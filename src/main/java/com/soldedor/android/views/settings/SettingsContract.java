/*
 * Defines how the settings screen and its presenter divide the work: the presenter reacts to user
 * actions and supplies text and state, and the view carries out the navigation, toasts and layout
 * refreshes it is asked for.
 */
package com.soldedor.android.views.settings;

import android.content.Context;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;

public interface SettingsContract {

    interface View extends BaseView<Presenter> {
        /**
         * The presenter sends the action as an int code, and SettingsFragment maps each code to an
         * Authenticator screen or to logout.
         */
        void goToAuthPage(int action);
        void goToNotificationsPage();
        void goToPersonalizationPage();
        void goToWebView(String title, String url);
        void goToFeedbackPage(String title, String url);
        void goToAdvancedSettings();

        void showToast(String message);
        /**
         * Called after a state change so that bound values are read again from the presenter.
         */
        void refreshLayout();
        void showAdvancedSettings();

        Context getContext();

        /**
         * Lets the presenter read string resources through the view instead of holding a Context
         * of its own.
         */
        String getString(int resourceId);
    }

    interface Presenter extends BasePresenter {
        boolean isLoggedIn();
        void onLogin();
        void onLogout();
        void onRegister();
        void onAccountSettings();
        void onPersonalizeSettings();
        void onNotificationSettings();
        void setVideoPreference(int videoPreference);
        int getVideoPreference();
        boolean getAdvancedSettingsEnabledPreference();
        /**
         * Despite its name it changes nothing; it returns the selected or unselected label for the
         * given autoplay option.
         */
        String setVideoPreferenceContentDescription(Context context, int videoPreference);
        void onShareApp();
        void onFeedback();
        void onRateApp();
        void onTermsOfUse();
        void onAdChoices();
        void onPrivacyPolicy();
        void onDoNotSellMyInfo();
        void onYourCaliforniaPrivacyRights();
        void onAppVersion();
        void onAdvancedSettings();
        String getAuthMessage();
        String getAppVersion();
        String getCopyright();
        String getCopyrightContentDescription();
        boolean showDebugContent();

        void placeholder();
    }
}

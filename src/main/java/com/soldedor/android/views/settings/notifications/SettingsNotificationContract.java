/*
 * Declares the two halves of the notification-settings screen: the view shows the profile's alert
 * categories, loading, error and app-settings states, and the presenter loads the profile, changes
 * alert subscriptions and routes navigation.
 */
package com.soldedor.android.views.settings.notifications;

import android.app.Activity;
import android.content.Context;

import com.soldedor.android.authentication.Personalization;
import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.personalization.Category;
import com.soldedor.android.models.personalization.Profile;

public interface SettingsNotificationContract {

  interface View extends BaseView<Presenter> {

    void setProfile(Profile profile);

    /**
     * In the fragment, a false showSettings only stores the profile and leaves the list untouched.
     */
    void setProfile(Profile profile, boolean showSettings);

    void onProfileError();

    void setLoadingIndicator(boolean loading);

    void showSettingsList();

    void hideAppSettingsLink();

    void goToPersonalizationPage();

    Activity getActivity();

    Context getContext();
  }

  interface Presenter extends BasePresenter {

    void fetch();

    void subscribe(Category category, Personalization.SubscribeCallback callback);

    void unsubscribe(Category category, Personalization.SubscribeCallback callback);

    void onOpenAppSettings();

    boolean appNotificationsEnabled();

    void onManageTopicsClick();
  }
}

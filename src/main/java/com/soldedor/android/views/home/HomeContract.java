/*
 * Declares the home screen contract. The view side exposes tab selection, profile display and the
 * weather tab setters that HomeActivity calls with loading state and forecast results. The
 * presenter side sets up the profile from authentication, preferences and subscription status,
 * fetches config and receives profile updates.
 */
package com.soldedor.android.views.home;

import android.content.Context;

import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.personalization.Profile;

public interface HomeContract {
  interface View extends BaseView<Presenter> {
    void setTab(int tab);

    void setOtvProfile(Profile profile);

    void setWeatherTabLoading(boolean isLoading);

    /**
     * HomeActivity passes the unit letter "F" or "C" as fDegree and the formatted temperature as
     * title.
     */
    void setWeatherTabData(String title, int icon, String fDegree, String condition);

    boolean isLiveVideoFullscreen();

    Context getContext();

    int getTab();
  }

  interface Presenter extends BasePresenter {
    void initProfile(Authenticator auth, AppPreferences prefs,boolean subscriptionStatus);

    void fetchConfig();

    void notifyProfile(Profile profile);
  }
}

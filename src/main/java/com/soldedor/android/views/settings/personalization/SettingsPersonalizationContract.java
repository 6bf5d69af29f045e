/*
 * Defines the view and presenter sides of the personalization settings screen. The fragment
 * implements View and drives Presenter: start on resume, release on pause, fetch on
 * pull-to-refresh, and subscribe or unsubscribe from row taps, whose callback reports the result
 * back to the row.
 */
package com.soldedor.android.views.settings.personalization;

import android.app.Activity;
import android.content.Context;

import com.soldedor.android.authentication.Personalization;
import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.personalization.Category;
import com.soldedor.android.models.personalization.Profile;

public interface SettingsPersonalizationContract {
    interface View extends BaseView<Presenter> {
        Context getContext();
        Activity getActivity();
        void onProfileError();
        void setProfile(Profile profile);
        void setLoadingIndicator(boolean active);
    }

    interface Presenter extends BasePresenter {
        void release();
        void fetch();
        void subscribe(Category model, Personalization.SubscribeCallback callback);
        void unsubscribe(Category model, Personalization.SubscribeCallback callback);
    }
}

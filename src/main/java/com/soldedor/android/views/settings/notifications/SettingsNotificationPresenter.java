package com.soldedor.android.views.settings.notifications;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.authentication.Personalization;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.personalization.Category;
import com.soldedor.android.models.personalization.Profile;

/**
 * Loads or registers the personalization profile and forwards subscription changes, refreshing the
 * profile after each.
 */
public class SettingsNotificationPresenter implements SettingsNotificationContract.Presenter {

  private final SettingsNotificationContract.View view;

  /**
   * Registration runs at most 1 + MAX_RETRIES = 3 times. retryAttempts is never reset, so every
   * fetch of this presenter shares that budget.
   */
  public static final int MAX_RETRIES = 2;
  private int retryAttempts = 0;

  public static final String TAG = "PRESENTER:settingsNot";

  public SettingsNotificationPresenter(SettingsNotificationContract.View view) {
    this.view = view;
    // Hands itself to the view, so the view's presenter field is set here as well.
    view.setPresenter(this);
  }

  @Override
  public void start() {
    fetch();
  }

  /**
   * Retrieve profile as it relates to user's notification preferences, register it w/ Personalization library.
   * If successful, show it in UI
   */
  @Override
  public void fetch() {
    AppPreferences prefs = AppPreferences.getInstance(view.getContext());
    Authenticator auth = Authenticator.Companion.getInstance(view.getContext(), prefs);
    Personalization personalization = Personalization.getInstance(view.getContext());
    view.setLoadingIndicator(true);

    // Profile already created, just use that
    if (personalization.hasProfile()) {
      // An existing profile is shown directly and no broadcast is sent.
      view.setProfile(personalization.getProfile());
      view.setLoadingIndicator(false);
    } else {
      // Logged in or app loaded w/ an anonymous ID, don't re-register
      AbcApplication app = (AbcApplication) view.getActivity().getApplication();
      boolean hadOoyalaID = app.hasAnonIdAtLoad();
      // Only an anonymous user with no ID at app load registers; everyone else fetches.
      if (!auth.isLoggedIn() && !hadOoyalaID) {
        registerProfile();
      } else {
        getProfile();
      }
      // Set right after the request starts, whatever its outcome, so later fetches call getProfile
      // instead of registering again.
      app.setHasAnonId(true);
    }
  }

  /**
   * Subscribe to the given Personalization Category at the notifications level
   * @param category The category
   */
  @Override
  public void subscribe(Category category, Personalization.SubscribeCallback callback) {
    Personalization personalization = Personalization.getInstance(view.getContext());
    view.setLoadingIndicator(true);
    personalization.subscribeAlert(category.getShortTextID(), new Personalization.SubscribeCallback() {
      @Override
      public void onComplete(Category model, boolean subscribed) {
        // Fetch new profile since local one is now out of date
        personalization.fetchProfile(new Personalization.ProfileCallback() {
          @Override
          public void onProfile(Profile profile) {
            // false stores the newer profile without rebuilding the switches the user is toggling.
            view.setProfile(profile, false);
            view.setLoadingIndicator(false);

            // Forward callback
            if (callback != null) {
              callback.onComplete(model, subscribed);
            }
          }

          @Override
          public void onError() {
            view.setLoadingIndicator(false);
            // Forward callback
            if (callback != null) {
              // A failed refresh still reports onComplete with the subscribe result; only a failed
              // subscribe calls onError.
              callback.onComplete(model, subscribed);
            }
          }
        });
      }

      @Override
      public void onError() {
        view.setLoadingIndicator(false);
        if (callback != null) {
          callback.onError();
        }
      }
    });
  }

  /**
   * Unsubscribe from the given Personalization Category
   * @param category The category
   */
  @Override
  public void unsubscribe(Category category, Personalization.SubscribeCallback callback) {
    Personalization personalization = Personalization.getInstance(view.getContext());
    // Unlike subscribe, no loading indicator is shown first, but completion clears it.
    personalization.unsubscribeAlert(category.getShortTextID(), new Personalization.SubscribeCallback() {
      @Override
      public void onComplete(Category model, boolean subscribed) {
        // Fetch new profile since local one is now out of date
        personalization.fetchProfile(new Personalization.ProfileCallback() {
          @Override
          public void onProfile(Profile profile) {
            view.setProfile(profile, false);
            view.setLoadingIndicator(false);
            if (callback != null) {
              callback.onComplete(model, subscribed);
            }
          }

          @Override
          public void onError() {
            view.setLoadingIndicator(false);
            if (callback != null) {
              callback.onComplete(model, subscribed);
            }
          }
        });
      }

      @Override
      public void onError() {
        if (callback != null) {
          callback.onError();
        }
      }
    });
  }

  /**
   * Forward user to the app specific settings page, hide the link and re-call #fetch()
   */
  @Override
  public void onOpenAppSettings() {
    Navigator.openAppSettings(view.getContext());
    view.hideAppSettingsLink();
    // Fetches right away, not after returning from system settings; onResume fetches again on
    // return.
    fetch();
  }

  /**
   * Check that app notifications are enabled. User may have disabled them
   * in app settings if they ventured that far
   * @return true if notifications are enabled for the app
   */
  @Override
  public boolean appNotificationsEnabled() {
    return NotificationManagerCompat.from(view.getContext()).areNotificationsEnabled();
  }

  /**
   * Forward user to personalization page
   */
  @Override
  public void onManageTopicsClick() {
    view.goToPersonalizationPage();
  }

  // ------------------------------------------------------------------------------------------
  // [ Personalization Helpers ]
  // ------------------------------------------------------------------------------------------

  /**
   * Since the user is logged in or an anonymous ID already exists, get an up to date profile
   * that contains state of the user's subscriptions
   */
  private void getProfile() {
    Personalization personalization = Personalization.getInstance(view.getContext());
    Log.d("ABC_P13N", "$ Getting Profile");
    personalization.fetchProfile(new Personalization.ProfileCallback() {

      @Override
      public void onProfile(Profile profile) {
        Log.d("ABC_P13N", "GetProfile response " + profile);
        view.setProfile(profile);
        view.setLoadingIndicator(false);
        // Sent after the view update; the fragment's receiver then calls setProfile a second time.
        notifyProfile(profile);
      }

      @Override
      public void onError() {
        Log.d("ABC_P13N", "GetProfile Error");
        view.onProfileError();
        view.setLoadingIndicator(false);
        notifyProfile(null);
      }
    });
  }

  /**
   * Does profile registration. Retries and regenerates the anonymous ID on failure
   */
  private void registerProfile() {
    Log.d("ABC_P13N", "$ Registering Profile");
    final Personalization personalization = Personalization.getInstance(view.getContext());
    personalization.registerProfile(new Personalization.ProfileCallback() {
      @Override
      public void onProfile(Profile profile) {
        Log.d("ABC_P13N", "RegisterProfile response " + profile);
        view.setProfile(profile);
        view.setLoadingIndicator(false);
        notifyProfile(profile);
      }

      @Override
      public void onError() {
        Log.d("ABC_P13N", "RegisterProfile Error");
        retryAttempts++;
        if (retryAttempts <= MAX_RETRIES) {
          // Regen anonymous ID and retry registration
          AppPreferences prefs = AppPreferences.getInstance(view.getContext());
          Authenticator auth = Authenticator.Companion.getInstance(view.getContext(), prefs);
          // A new anonymous ID is made before each retry, and the loading indicator stays on
          // across retries.
          auth.regenAnonId();
          registerProfile();
        } else {
          view.onProfileError();
          view.setLoadingIndicator(false);
          notifyProfile(null);
        }
      }
    });
  }

  /**
   * Send broadcast upon profile registration
   */
  private void notifyProfile(Profile profile) {
    Log.d("ABC_P13N", "> Notify Registration <");
    Intent intent = new Intent("com.soldedor.android.ACTION_OTV_PROFILE");
    // Null after a failed load or registration.
    intent.putExtra("OTV_PROFILE", profile);
    LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
  }
}

/*
 * Drives the personalization settings screen by loading the user's profile, subscribing or
 * unsubscribing news categories, and reporting profile results. A profile already held by the
 * Personalization singleton is shown at once. Otherwise it either registers a new profile or
 * fetches the existing one, depending on login state and whether the application had an anonymous
 * id at load. Callbacks touch the view only while it still has a context, and each final profile
 * outcome is also sent as a local broadcast. The enable-alerts dialog is kept in a field so
 * release() can dismiss it.
 */
package com.soldedor.android.views.settings.personalization;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.authentication.Personalization;
import com.soldedor.android.common.AbcDialogs;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.personalization.Category;
import com.soldedor.android.models.personalization.Profile;

public class SettingsPersonalizationPresenter implements SettingsPersonalizationContract.Presenter {

    public static final String TAG = "PRESENTER:settingsPers";
    /**
     * Extra registration attempts allowed after a failure; with 2, registration is tried up to
     * three times in total.
     */
    public static final int MAX_RETRIES = 2;
    private final SettingsPersonalizationContract.View view;
    /**
     * The enable-alerts dialog currently shown, if any; release() dismisses and clears it.
     */
    private Dialog dialog;
    /**
     * Failed registrations counted on this presenter instance, compared against MAX_RETRIES in
     * registerProfile's error callback.
     */
    private int retryAttempts = 0;


    public SettingsPersonalizationPresenter(SettingsPersonalizationContract.View view) {
        this.view = view;
        // Hands this presenter to the view, so constructing the presenter is enough to wire the
        // pair together.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        fetch();
    }

    @Override
    public void release() {
        // Nulling after dismissing keeps a second release() from dismissing the same dialog again.
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void fetch() {
        // The path that finishes clears the indicator: right below for a held profile, or the
        // callbacks and notifyProfile for network requests.
        view.setLoadingIndicator(true);
        Personalization personal = Personalization.getInstance(view.getContext());
        if(personal.hasProfile()) {
            view.setLoadingIndicator(false);
            view.setProfile(personal.getProfile());
        } else {
            AppPreferences prefs = AppPreferences.getInstance(view.getContext());
            Authenticator authenticator = Authenticator.Companion.getInstance(view.getContext(), prefs);
            AbcApplication app = (AbcApplication) view.getActivity().getApplication();
            boolean hasId = app.hasAnonIdAtLoad();

            // not logged in and no anonymous id at load: register a new profile,
            // otherwise fetch the existing one
            if(!authenticator.isLoggedIn() && !hasId) {
                registerProfile();
            } else {
                getProfile();
            }
            // Marks the application as having an anonymous id right after the request is issued,
            // without waiting for its result.
            app.setHasAnonId(true);
        }
    }

    @Override
    public void subscribe(Category category, Personalization.SubscribeCallback callback) {
        // Check if notifications are enabled
        AppPreferences prefs = AppPreferences.getInstance(view.getContext());
        // The prompt appears only when notifications are off and asking is still allowed; the ask
        // flag is cleared before showing, so this path does not ask again.
        if(!prefs.getNotificationsEnabled() && prefs.getAskEnableNotifications()) {
            prefs.setAskEnableNotifications(false);
            // The subscription below goes ahead without waiting for the user's choice in this
            // dialog.
            dialog = AbcDialogs.showEnableAlertsDialog(view.getContext(), new AbcDialogs.OnDialogButtonClickListener() {

                @Override
                public void onPositiveClick(DialogInterface dialog) {
                    // The click can arrive after the view has lost its context, so preferences are
                    // only touched while one is available.
                    if(view.getContext() != null) {
                        AppPreferences prefs = AppPreferences.getInstance(view.getContext());
                        if(prefs != null) {
                            prefs.setNotificationsEnabled(true);
                        }
                    }
                }

                @Override
                public void onNegativeClick(DialogInterface dialog) {
                }
            });
        }
        Personalization.getInstance(view.getContext()).subscribeNews(category.getDisplayName(), category.getShortTextID(), callback, true);
    }

    @Override
    public void unsubscribe(Category category, Personalization.SubscribeCallback callback) {
        Personalization.getInstance(view.getContext()).unsubscribeNews(category.getDisplayName(), category.getShortTextID(), callback, true);
    }
    /**
     * Fetches the existing profile; both outcomes hide the indicator and broadcast, with null
     * standing for failure, and are dropped when the view has no context.
     */
    private void getProfile() {
        Log.d("ABC_P13N", "$ Getting Profile");
        Personalization.getInstance(view.getContext()).fetchProfile(new Personalization.ProfileCallback() {
            @Override
            public void onProfile(Profile profile) {

                if(view.getContext() != null) {
                    Log.d("ABC_P13N", "GetProfile response " + profile);
                    view.setProfile(profile);
                    view.setLoadingIndicator(false);
                    notifyProfile(profile);
                }
            }

            @Override
            public void onError() {
                if(view.getContext() != null) {
                    Log.d("ABC_P13N", "GetProfile Error");
                    view.onProfileError();
                    view.setLoadingIndicator(false);
                    notifyProfile(null);
                }
            }
        });
    }

    /**
     * On error, regenerates the anonymous id and registers again while retryAttempts stays within
     * MAX_RETRIES: failures one and two retry, the third reports the error and broadcasts null.
     */
    private void registerProfile() {
        Log.d("ABC_P13N", "$ Registering Profile");
        Personalization.getInstance(view.getContext()).registerProfile(new Personalization.ProfileCallback() {
            @Override
            public void onProfile(Profile profile) {

                if(view.getContext() != null) {
                    Log.d("ABC_P13N", "RegisterProfile response " + profile);
                    view.setProfile(profile);
                    view.setLoadingIndicator(false);
                    notifyProfile(profile);
                }
            }

            @Override
            public void onError() {
                if(view.getContext() != null) {
                    Log.d("ABC_P13N", "RegisterProfile Error");
                    retryAttempts++;
                    if(retryAttempts <= MAX_RETRIES) {
                        AppPreferences prefs = AppPreferences.getInstance(view.getContext());
                        Authenticator.Companion.getInstance(view.getContext(), prefs).regenAnonId();
                        registerProfile();
                    } else {
                        view.onProfileError();
                        view.setLoadingIndicator(false);
                        notifyProfile(null);
                    }
                }
            }
        });
    }

    // Notify result to interested fragments
    private void notifyProfile(Profile profile) {
        // Sends ACTION_OTV_PROFILE with the profile under the OTV_PROFILE extra through
        // LocalBroadcastManager, so only receivers in this app get it; a null profile means the
        // request failed.
        if(view.getContext() != null) {
            Log.d("ABC_P13N", "> Notify Registration <");
            Intent intent = new Intent("com.soldedor.android.ACTION_OTV_PROFILE");
            intent.putExtra("OTV_PROFILE", profile);
            LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
            view.setLoadingIndicator(false);
        }
    }
}

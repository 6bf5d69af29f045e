/*
 * Drives the home screen's personalization and remote config. initProfile picks one of three
 * paths. With a stored profile, it broadcasts that profile and sends the push channel and opt-in
 * to the server. A signed-in user or a migration fetches the profile, and any other case registers
 * a new one. Fetch failures fall back to registration, and registration retries with a new
 * anonymous id until its budget runs out. Every outcome ends in notifyProfile, a local broadcast
 * carrying the profile, or null when registration gives up. fetchConfig separately loads app keys
 * and a contact email into the application.
 */
package com.soldedor.android.views.home;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.authentication.Personalization;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.config.Config;
import com.soldedor.android.models.config.ConfigResponse;
import com.soldedor.android.models.personalization.BodyChannelIdOptin;
import com.soldedor.android.models.personalization.Profile;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenter implements HomeContract.Presenter {
    public static final String TAG = "PRESENTER:Home";
    /**
     * With a budget of 2, registration runs up to three times before giving up: the first try plus
     * two retries.
     */
    public static final int MAX_RETRIES = 2;

    private final HomeContract.View view;
    /**
     * Kept per presenter and never reset, even after a success, so later registration failures
     * draw on the same budget.
     */
    private int retryAttempts = 0;
    private Personalization personalization;

    public HomePresenter(HomeContract.View view) {
        this.view = view;
        // Registers itself with the view before anything else so the view can call back into this
        // presenter.
        view.setPresenter(this);
        personalization = Personalization.getInstance(this.view.getContext());
    }

    @Override
    public void start() {
        Log.d(TAG, "Start");
    }

    @Override
    public void initProfile(Authenticator authenticator, AppPreferences appPreferences, boolean isMigrationFlow) {
        // A stored profile is broadcast at once, without waiting for the channel update below.
        if (personalization.hasProfile()) {
            notifyProfile(personalization.getProfile());
            boolean isAuthenticated = authenticator.isLoggedIn();
            String userId = authenticator.getUserId();
            String token = authenticator.getToken();
            String userChannel = appPreferences.getUrbanAirshipChannelId();
            boolean isOptIn = appPreferences.getNotificationsEnabled();
            AbcNetwork.Api api = AbcNetwork.createApi();
            Call<Void> call = null;
            // Signed-in users send the channel update with their token; anonymous users send only
            // their user id.
            if (isAuthenticated) {
                call = api.updateAuthChannel(userId, token, new BodyChannelIdOptin(userChannel, isOptIn));
            } else {
                call = api.updateAnonChannel(userId, new BodyChannelIdOptin(userChannel, isOptIn));
            }

            if (call != null) {
                Log.d("ABC_P13N", "initProfile: request: " + call.request().url());
                // The outcome is only logged; neither success nor failure changes the profile or
                // triggers a retry.
                call.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        Log.d("ABC_P13N", "onSuccess:");
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Log.d("ABC_P13N", "onError:" + t);
                    }
                });

            }
        } else if (authenticator.isLoggedIn() || isMigrationFlow) {
            // Fetching is used when an account or a migrated identity should already have a server
            // profile.
            getProfile();
        } else {
            registerProfile();
        }
    }

    private void getProfile() {
        Log.d("ABC_P13N", "$ Getting Profile");
        personalization.fetchProfile(new Personalization.ProfileCallback() {
            @Override
            public void onProfile(Profile profile) {
                Log.d("ABC_P13N", "GetProfile response " + profile);
                notifyProfile(profile);
            }

            @Override
            public void onError() {
                Log.d("ABC_P13N", "GetProfile Error");
                // If the fetch fails, the presenter falls back to creating a new profile.
                registerProfile();
            }
        });
    }

    private void registerProfile() {
        Log.d("ABC_P13N", "$ Registering Profile");
        personalization.registerProfile(new Personalization.ProfileCallback() {
            @Override
            public void onProfile(Profile profile) {
                Log.d("ABC_P13N", "RegisterProfile response " + profile);
                notifyProfile(profile);
            }

            @Override
            public void onError() {
                Log.d("ABC_P13N", "RegisterProfile Error");
                // Example: the third failure raises the counter to 3, which exceeds 2, so the loop
                // stops and null is broadcast.
                retryAttempts++;
                if (retryAttempts <= MAX_RETRIES) {
                    AppPreferences appPreferences = AppPreferences.getInstance(view.getContext());
                    Authenticator authenticator = Authenticator.Companion.getInstance(view.getContext(), appPreferences);
                    // A new anonymous id is generated before each retry so the next registration
                    // uses a different identity.
                    authenticator.regenAnonId();
                    registerProfile();
                } else {
                    notifyProfile(null);
                }
            }
        });
    }

    @Override
    public void notifyProfile(Profile profile) {
        Log.d("ABC_P13N", "> Notify Registration <");
        Intent intent = new Intent("com.soldedor.android.ACTION_OTV_PROFILE");
        // A null profile is also sent, telling receivers that no profile could be obtained.
        intent.putExtra("OTV_PROFILE", profile);
        LocalBroadcastManager
                .getInstance(view.getContext())
                .sendBroadcast(intent);
    }

    @Override
    public void fetchConfig() {
        AbcNetwork.createApi().getConfig().enqueue(
                new AbcApiResponse<>(new AbcNetwork.Callback<ConfigResponse>() {
                    @Override
                    public void onSuccess(ConfigResponse model) {
                        // Both the response and its data may be null; in either case the stored
                        // config is left unchanged.
                        if (model != null) {
                            Config config = model.getData();
                            if (config != null) {
                                AbcApplication.setAdConfig(config.getAppKeys());
                                AbcApplication.setConfigEmail(config.getEmail());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf keeps a null message from failing the log call; errors
                        // are logged and nothing else.
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }
                }));
    }
}

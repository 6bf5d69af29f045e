/*
 * Keeps one shared personalization profile for the current user, anonymous or logged in, and
 * exchanges it with the personalization service through the API built by AbcNetwork. fetchProfile,
 * registerProfile, login and logout each load or convert a profile, parse it with
 * getProfileFromResponse, save it to the app preferences and then drain the queue of waiting
 * requests. Subscribe, unsubscribe and news requests go out at once when a profile is held;
 * otherwise they are queued as P13NRequest items and a profile fetch is started, and processQueue
 * replays them in order once a profile arrives. A successful subscription change marks the
 * matching category in the held profile, saves it and sends a local broadcast so listeners can
 * refresh. The profile, the queue, the busy flags and the static sort map are plain fields shared
 * by every caller of the single instance.
 */
package com.soldedor.android.authentication;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.analytics.AdobeAnalyticsHelper;
import com.soldedor.android.analytics.AnalyticsHelper;
import com.soldedor.android.common.AbcExceptions;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.personalization.BodyChannelIdOptin;
import com.soldedor.android.models.personalization.BodyConvertAnon;
import com.soldedor.android.models.personalization.BodyConvertAuth;
import com.soldedor.android.models.personalization.Category;
import com.soldedor.android.models.personalization.Preferences;
import com.soldedor.android.models.personalization.Profile;
import com.soldedor.android.models.personalization.ProfileResponse;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostCollection;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.utils.StringUtils;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;

public class Personalization {
    public static final String TAG = "ABC_P13N";
    /**
     * Action of the local broadcast that notifyProfileChanged sends after a subscription status
     * changes.
     */
    public static final String ACTION_OTV_PROFILE_CHANGED = "com.soldedor.android.ACTION_OTV_PROFILE_CHANGED";
    public static final String ACTION_OTV_PROFILE = "com.soldedor.android.ACTION_OTV_PROFILE";
    public static final String KEY_OTV_PROFILE = "OTV_PROFILE";
    /**
     * Method and type codes stored in P13NRequest and compared in processQueueItem,
     * updateSubscription and the is* helpers; UNKNOWN and UNSPECIFIED are what the request getters
     * return for a null field, and they match no case in processQueueItem.
     */
    private static final String METHOD_SUBSCRIBE = "SUBSCRIBE";
    private static final String METHOD_UNSUBSCRIBE = "UNSUBSCRIBE";
    private static final String METHOD_GET = "GET";
    private static final String METHOD_UNKNOWN = "UNKNOWN";
    private static final String TYPE_SUBSCRIPTION_NEWS = "SUBSCRIPTION_NEWS";
    private static final String TYPE_SUBSCRIPTION_ALERTS = "SUBSCRIPTION_ALERTS";
    private static final String TYPE_UNSPECIFIED = "UNSPECIFIED";
    /**
     * Number of further anonymous registration attempts allowed after a failure, counted in
     * retryRegistration.
     */
    public static final int RETRY_ATTEMPTS = 2;
    /**
     * Static, so it is shared across calls: incremented on each anonymous registration failure
     * still under RETRY_ATTEMPTS, and reset to zero only by a successful registration.
     */
    private static final AtomicInteger retryRegistration = new AtomicInteger(0);

    /**
     * Created lazily by getInstance; it holds the profile and the queue for the whole app.
     */
    private static Personalization instance = null;

    /**
     * Weak references, so each method reads them first and returns early when either has been
     * cleared.
     */
    private WeakReference<AppPreferences> prefsRef;
    private WeakReference<Context> contextRef;
    private AnalyticsHelper analyticsHelper;

    /**
     * Current profile, or null when none has been loaded or the last load failed; hasProfile
     * checks it to decide between sending a request and queueing it.
     */
    private Profile profile;
    /**
     * Requests that arrived before a profile existed, replayed first in, first out by
     * processQueue; login and logout clear it without calling the queued callbacks.
     */
    private List<P13NRequest> queue = new ArrayList<>();
    /**
     * Set while processQueue drains the queue, so a nested call returns at once.
     */
    private boolean processingQueue = false;
    /**
     * Busy flags: a second fetchProfile or registerProfile while one is pending returns at once
     * and its callback is not called; each flag is cleared when the network response arrives.
     */
    private boolean isFetchingProfile = false;
    private boolean isRegisteringProfile = false;

    /**
     * Filled only by a parse that finds the map empty; later profiles leave the numbers as they
     * are.
     */
    public static Map<String, Integer> SORT_MAP = new HashMap<>(); // Sort order index of categories

    /**
     * Only weak references to the context and preferences are kept; the API client and the
     * analytics helper are created here once for the singleton.
     */
    private Personalization(Context _context) {
        this.contextRef = new WeakReference<>(_context);
        this.prefsRef = new WeakReference<>(AppPreferences.getInstance(_context));
        this.api = AbcNetwork.createApi();
        this.analyticsHelper = AdobeAnalyticsHelper.getInstance(_context);

        AbcApplication.getRefWatcher(_context).watch(this);
    }

    /**
     * The context is used only on the first call; later calls get the same instance whatever
     * context they pass.
     */
    public static Personalization getInstance(Context _context) {
        if (instance == null) {
            instance = new Personalization(_context);
        }

        return instance;
    }

    /**
     * Builds the retrofit2 Call for every endpoint used below.
     */
    private AbcNetwork.Api api;

    /**
     * Loads the profile for the current identity: a logged-in user by bracketed SWID and token, an
     * anonymous user by user id alone. On success the parsed profile replaces the field, is saved
     * to preferences, is handed to the callback, and the queue is drained. A 400 for an anonymous
     * user regenerates the anonymous id and registers a new profile; a 401 for a logged-in user
     * shows the login screen and fetches again after login; other HTTP codes clear the profile and
     * report an error.
     */
    public void fetchProfile(final ProfileCallback callback) {
        // Drops overlapping calls; queued callers still get their requests replayed by the first
        // fetch if it succeeds.
        if (isFetchingProfile) return;
        isFetchingProfile = true;
        Log.d(TAG, "--> GetProfile");

        Call<ProfileResponse> call;

        final Context context = contextRef.get();
        final AppPreferences prefs = prefsRef.get();
        if (context == null || prefs == null) return;

        final Authenticator auth = Authenticator.Companion.getInstance(context, prefs);
        final boolean isLoggedIn = auth.isLoggedIn();
        final String id = auth.getUserId();
        final String token = auth.getToken();
        String channelId = prefs.getUrbanAirshipChannelId();

        Log.d(TAG, StringUtils.repeat("-", 40));
        Log.d(TAG, "    IsLoggedIn: " + isLoggedIn);
        Log.d(TAG, "    ID: " + id);
        // The token itself is not logged, only whether one exists.
        Log.d(TAG, "    Token: " + (token != null ? "<hidden>" : null));
        Log.d(TAG, "    ChannelID: " + channelId);
        Log.d(TAG, StringUtils.repeat("-", 40));

        if (isLoggedIn) {
            // The auth endpoint takes the SWID wrapped in braces; addBrackets gives "{abc}" for
            // both "abc" and "{abc}".
            String swid = addBrackets(auth.getSWID());
            call = api.getAuthProfile(swid, token);
        } else {
            // Anonymous users are looked up by the id from getUserId, with no token.
            call = api.getAnonProfile(id);
        }

        Log.d(TAG, "fetchProfile: " + call.request().url());
        call.enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse _response) {
                isFetchingProfile = false;

                Log.d(TAG, "    fetchProfile | " + _response);
                profile = getProfileFromResponse(_response);
                // Saved even when parsing gave null, so after a failed parse the stored copy
                // matches the cleared field.
                prefs.setLatestPersonalization(profile);
                if (profile != null) {
                    Log.d(TAG, "    Profile Success");
                    if (callback != null) {
                        try {
                            // Exceptions thrown by callbacks are caught and ignored throughout
                            // this class, so a failing listener cannot stop the queue from being
                            // drained or the flags from being reset.
                            callback.onProfile(profile);
                        } catch (Exception ex) {
                        }
                    }
                    // Reached only with a non-null profile, so each replayed request now takes its
                    // direct path instead of queueing itself again.
                    processQueue();
                } else {
                    Log.d(TAG, "    Profile Error");
                    if (callback != null) {
                        try {
                            callback.onError();
                        } catch (Exception ex) {
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable _error) {
                Log.d(TAG, "    fetchProfile | ERROR | " + _error.getMessage());
                // Cleared before the recovery steps below so that the nested registerProfile, or
                // the fetchProfile run after login, is not dropped by the busy guard.
                isFetchingProfile = false;
                // Only HTTP error responses carry a code; other failures, such as I/O errors, go
                // straight to the callback's onError.
                if (_error instanceof AbcExceptions.ResponseErrorException) {
                    int responseCode = ((AbcExceptions.ResponseErrorException) _error).getCode();
                    switch (responseCode) {
                        case 400: // Bad request
                            // A 400 for a logged-in user ends here without calling the callback.
                            if (!isLoggedIn) {
                                // Register a new anonymous profile
                                auth.regenAnonId();
                                // The caller's callback is passed through, so it learns the
                                // outcome of the new registration instead of this failed fetch.
                                registerProfile(new ProfileCallback() {
                                    @Override
                                    public void onProfile(Profile _profile) {
                                        if (callback != null) callback.onProfile(_profile);
                                    }

                                    @Override
                                    public void onError() {
                                        if (callback != null) {
                                            try {
                                                callback.onError();
                                            } catch (Exception error) {
                                            }
                                        }
                                    }
                                });
                            }
                            break;
                        case 401: // Unauthorized
                            if (isLoggedIn) {
                                // Show the login screen and fetch the profile again after login
                                auth.setListener(new Authenticator.OnAccountListener() {
                                    @Override
                                    public void onLogin() {
                                        // Runs fetchProfile again with the same callback; the busy
                                        // flag was already cleared, so this call is not dropped.
                                        fetchProfile(callback);
                                    }

                                    @Override
                                    public void onCreate() {
                                        // Creating an account or logging out instead of logging in
                                        // ends this attempt with an error.
                                        try {
                                            callback.onError();
                                        } catch (Exception ex) {
                                        }
                                    }

                                    @Override
                                    public void onLogout() {
                                        try {
                                            callback.onError();
                                        } catch (Exception ex) {
                                        }
                                    }
                                });
                                auth.showLoginScreen();
                            }

                            break;
                        default:
                            // Any other HTTP code drops the held profile, so hasProfile turns
                            // false and later requests are queued again.
                            profile = null;
                            if (callback != null) {
                                try {
                                    callback.onError();
                                } catch (Exception ex) {
                                }
                            }
                            break;
                    }
                } else {
                    if (callback != null) {
                        try {
                            callback.onError();
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }));
    }

    /**
     * Creates a profile on the server: a logged-in user registers the existing account, sending
     * the anonymous id, channel id and notification opt-in, while an anonymous user creates a
     * profile under the user id. Success is handled as in fetchProfile and also resets the retry
     * counter. An anonymous failure under the allowance regenerates the id and retries on a 409 or
     * reports an error otherwise; once the allowance is spent, or for a logged-in user, the
     * profile is cleared.
     */
    public void registerProfile(final ProfileCallback callback) {
        if (isRegisteringProfile) return;
        isRegisteringProfile = true;
        Log.d(TAG, "--> RegisterUser");

        Call<ProfileResponse> call;

        final Context context = contextRef.get();
        final AppPreferences prefs = prefsRef.get();
        if (context == null || prefs == null) return;

        final Authenticator auth = Authenticator.Companion.getInstance(context, prefs);
        final boolean isLoggedIn = auth.isLoggedIn();
        final String id = auth.getUserId();
        final String token = auth.getToken();
        String channelId = prefs.getUrbanAirshipChannelId();
        boolean notificationsOptIn = prefs.getNotificationsEnabled();

        Log.d(TAG, StringUtils.repeat("-", 40));
        Log.d(TAG, "    IsLoggedIn: " + isLoggedIn);
        Log.d(TAG, "    ID: " + id);
        Log.d(TAG, "    Token: " + (token != null ? "<hidden>" : null));
        Log.d(TAG, "    ChannelID: " + channelId);
        Log.d(TAG, StringUtils.repeat("-", 40));

        if (isLoggedIn) {
            call = api.registerExistingUser(id, token,
                    new BodyConvertAuth(channelId, auth.getAnonId(), false, notificationsOptIn));
        } else {
            call = api.createAnonProfile(id,
                    new BodyChannelIdOptin(channelId, notificationsOptIn));
        }

        call.enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse _response) {
                isRegisteringProfile = false;
                // Success ends any retry run, so the next failure starts again with the full
                // allowance.
                retryRegistration.set(0);

                Log.d(TAG, "    registerProfile | " + _response);
                profile = getProfileFromResponse(_response);
                // Preferences are read again from the weak reference and the save is skipped if it
                // has been cleared.
                AppPreferences prefs = prefsRef.get();
                if (prefs != null) prefs.setLatestPersonalization(profile);
                if (profile != null) {
                    Log.d(TAG, "    Profile Success");
                    try {
                        callback.onProfile(profile);
                    } catch (Exception ex) {
                    }
                    processQueue();
                } else {
                    Log.d(TAG, "    Profile Error");
                    try {
                        callback.onError();
                    } catch (Exception ex) {
                    }
                }
            }

            @Override
            public void onError(Throwable _error) {
                Log.d(TAG, "    registerProfile | ERROR | " + _error.getMessage());
                // Cleared before the retry so the recursive registerProfile call is not dropped by
                // its own busy guard.
                isRegisteringProfile = false;

                // Example with RETRY_ATTEMPTS of 2: a first 409 moves the counter from 0 to 1 and
                // retries, a second from 1 to 2 and retries, and a third failure finds 2, not
                // below 2, so the profile is cleared and onError runs. A non-409 failure also uses
                // up one attempt although it is not retried.
                if (!isLoggedIn && retryRegistration.get() < RETRY_ATTEMPTS) {
                    retryRegistration.incrementAndGet();
                    if (_error instanceof AbcExceptions.ResponseErrorException) {
                        int responseCode = ((AbcExceptions.ResponseErrorException) _error).getCode();
                        switch (responseCode) {
                            case 409: // Conflict: retry with a new anonymous id
                                auth.regenAnonId();
                                // The same callback is passed on, so the caller hears only the
                                // final result of the retries.
                                registerProfile(callback);
                                break;
                            default:
                                try {
                                    callback.onError();
                                } catch (Exception ex) {
                                }
                                break;
                        }
                    } else {
                        try {
                            callback.onError();
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    // Logged-in failures and anonymous failures past the allowance end here.
                    profile = null;
                    try {
                        callback.onError();
                    } catch (Exception ex) {
                    }
                }
            }
        }));
    }

    /**
     * Converts the anonymous profile into the logged-in user's profile by sending the SWID and
     * token with the anonymous id, channel id and notification opt-in. Queued requests are dropped
     * first without their callbacks being called. On success the profile is replaced, saved and
     * the queue drained, and then a fresh anonymous id is generated.
     */
    public void login(ProfileCallback callback) {
        queue.clear();
        Log.d(TAG, "--> LoginUser");

        final Context context = contextRef.get();
        final AppPreferences prefs = prefsRef.get();
        if (context == null || prefs == null) return;

        final Authenticator auth = Authenticator.Companion.getInstance(context, prefs);

        auth.fetchToken();
        final String swid = auth.getSWID();
        String anonId = auth.getAnonId();
        String channelId = prefs.getUrbanAirshipChannelId();
        boolean notificationsOptIn = prefs.getNotificationsEnabled();

        BodyConvertAuth body =
                new BodyConvertAuth(channelId, anonId, true, notificationsOptIn);

        String token = auth.getToken();
        Call<ProfileResponse> convert = api.convertAnonToAuth(swid, token, body);
        Log.d(TAG, "    Token: " + (token != null ? "<hidden>" : null));
        Log.d(TAG, "    ChannelID: " + channelId);
        Log.d(TAG, "    SWID: " + swid);
        Log.d(TAG, "    AnonId: " + anonId);
        Log.d(TAG, "    Body: " + new Gson().toJson(body));

        convert.enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse _response) {
                Log.d(TAG, "    Login: | " + _response);
                profile = getProfileFromResponse(_response);
                final AppPreferences prefs = prefsRef.get();
                if (prefs != null) prefs.setLatestPersonalization(profile);
                if (profile != null) {
                    try {
                        callback.onProfile(profile);
                    } catch (Exception ex) {
                    }
                    processQueue();
                    // The anonymous id that was just merged into the account is replaced only
                    // after the queue has run.
                    auth.regenAnonId();

                } else {
                    try {
                        callback.onError();
                    } catch (Exception ex) {
                    }
                }

            }

            @Override
            public void onError(Throwable _error) {
                Log.d(TAG, "    Convert: ERROR | " + _error.getMessage());
                // Any failure, HTTP or not, only calls onError; the held profile and the saved
                // preferences stay as they were.
                if (_error instanceof AbcExceptions.ResponseErrorException) {
                    try {
                        callback.onError();
                    } catch (Exception ex) {
                    }
                } else {
                    try {
                        callback.onError();
                    } catch (Exception ex) {
                    }
                }
            }
        }));
    }

    /**
     * Converts the logged-in profile back to an anonymous one under the anonymous id the caller
     * gives, sending the current SWID and token with the channel id and opt-in. It clears the
     * queue first and handles the response as login does, except that no new anonymous id is
     * generated afterwards.
     */
    public void logout(String _anonId, final ProfileCallback callback) {
        queue.clear();
        Log.d(TAG, "--> LogoutUser");

        final Context context = contextRef.get();
        final AppPreferences prefs = prefsRef.get();
        if (context == null || prefs == null) return;

        final Authenticator auth = Authenticator.Companion.getInstance(context, prefs);
        final String token = auth.getToken();
        final String swid = auth.getSWID();
        final String channelId = prefs.getUrbanAirshipChannelId();
        final String anonId = _anonId;
        boolean notificationsOptIn = prefs.getNotificationsEnabled();

        final BodyConvertAnon body =
                new BodyConvertAnon(channelId, anonId, notificationsOptIn);

        Call<ProfileResponse> convert = api.lougoutUser(swid, token, body);
        Log.d(TAG, "    Token: " + (token != null ? "<hidden>" : null));
        Log.d(TAG, "    ChannelID: " + channelId);
        Log.d(TAG, "    SWID: " + swid);
        Log.d(TAG, "    AnonId: " + anonId);
        Log.d(TAG, "    Body: " + new Gson().toJson(body));

        convert.enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse _response) {
                Log.d(TAG, "    Logout: | " + _response);
                profile = getProfileFromResponse(_response);
                final AppPreferences prefs = prefsRef.get();
                if (prefs != null) prefs.setLatestPersonalization(profile);
                if (profile != null) {
                    try {
                        callback.onProfile(profile);
                    } catch (Exception ex) {
                    }
                    processQueue();
                } else {
                    try {
                        callback.onError();
                    } catch (Exception ex) {
                    }
                }
            }

            @Override
            public void onError(Throwable _error) {
                // A failed conversion leaves the held profile and saved preferences unchanged and
                // only calls onError.
                Log.d(TAG, "    Convert: ERROR | " + _error.getMessage());
                if (_error instanceof AbcExceptions.ResponseErrorException) {
                    try {
                        callback.onError();
                    } catch (Exception ex) {
                    }
                } else {
                    try {
                        callback.onError();
                    } catch (Exception ex) {
                    }
                }
            }
        }));
    }

    /**
     * Tracks a favorite action when a name is given, then subscribes the user to news for the
     * segment id. With a profile the change is sent at once; otherwise it is queued and a profile
     * fetch with no callback is started, so the queued request runs only if that fetch succeeds.
     */
    public void subscribeNews(String favoriteName, final String _id, final SubscribeCallback callback, boolean isBambuser) {
        // Replays from processQueueItem pass a null name, so a queued action is tracked once, when
        // it is first requested.
        if (favoriteName != null) analyticsHelper.trackFavoriteAction("favorite", favoriteName, isBambuser);
        if (hasProfile()) {
            updateSubscription(_id, TYPE_SUBSCRIPTION_NEWS, METHOD_SUBSCRIBE, callback);
        } else {
            queue.add(new P13NRequest(_id, TYPE_SUBSCRIPTION_NEWS, METHOD_SUBSCRIBE, callback));
            fetchProfile(null);
        }
    }

    /**
     * Counterpart of subscribeNews: tracks an unfavorite action and removes the news subscription,
     * queueing it behind a profile fetch when there is no profile.
     */
    public void unsubscribeNews(String favoriteName, final String _id, final SubscribeCallback callback, boolean isBambuser) {
        if (favoriteName != null) analyticsHelper.trackFavoriteAction("unfavorite", favoriteName, isBambuser);
        if (hasProfile()) {
            updateSubscription(_id, TYPE_SUBSCRIPTION_NEWS, METHOD_UNSUBSCRIBE, callback);
        } else {
            queue.add(new P13NRequest(_id, TYPE_SUBSCRIPTION_NEWS, METHOD_UNSUBSCRIBE, callback));
            fetchProfile(null);
        }
    }

    /**
     * Subscribes to alerts for the segment id with no analytics tracking; without a profile the
     * request is queued behind a profile fetch.
     */
    public void subscribeAlert(final String _id, final SubscribeCallback callback) {
        if (hasProfile()) {
            updateSubscription(_id, TYPE_SUBSCRIPTION_ALERTS, METHOD_SUBSCRIBE, callback);
        } else {
            queue.add(new P13NRequest(_id, TYPE_SUBSCRIPTION_ALERTS, METHOD_SUBSCRIBE, callback));
            fetchProfile(null);
        }
    }

    /**
     * Removes an alert subscription, queueing it behind a profile fetch when no profile is held.
     */
    public void unsubscribeAlert(final String _id, final SubscribeCallback callback) {
        if (hasProfile()) {
            updateSubscription(_id, TYPE_SUBSCRIPTION_ALERTS, METHOD_UNSUBSCRIBE, callback);
        } else {
            queue.add(new P13NRequest(_id, TYPE_SUBSCRIPTION_ALERTS, METHOD_UNSUBSCRIBE, callback));
            fetchProfile(null);
        }
    }

    /**
     * With a profile, the given page of news is requested at once. Otherwise the request is queued
     * and returned through the same callback once a profile arrives. On success the callback gets
     * null when the response is null.
     */
    public void getNews(final int page, final NewsCallback callback) {
        if (hasProfile()) {
            Call<PostCollection> call;

            final Context context = contextRef.get();
            final AppPreferences prefs = prefsRef.get();
            // Returns without calling the callback when the context or preferences have been
            // collected.
            if (context == null || prefs == null) return;

            final Authenticator auth = Authenticator.Companion.getInstance(context, prefs);

            final String id = auth.getUserId();
            final boolean isLoggedIn = auth.isLoggedIn();

            if (isLoggedIn) {
                // The page size is fixed at 50; logged-in users are addressed by their user id,
                // URL-encoded by encodeSwid when it contains braces, together with the token.
                call = api.getAuthNews(encodeSwid(id), auth.getToken(), 50, page);
            } else {
                call = api.getAnonNews(id, 50, page);
            }

            Log.d(TAG, "url: " + call.request().url());
            call.enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<PostCollection>() {
                @Override
                public void onSuccess(PostCollection _response) {
                    if (callback != null) {
                        try {
                            callback.onComplete(_response != null ? _response.getItems() : null);
                        } catch (Exception ex) {
                        }
                    }
                }

                @Override
                public void onError(Throwable _error) {
                    if (callback != null) {
                        try {
                            callback.onError();
                        } catch (Exception ex) {
                        }
                    }
                }
            }));
        } else {  // No profile
            // Queued in the GET shape; processQueueItem calls getNews again with the same page and
            // callback once a profile exists.
            queue.add(new P13NRequest(METHOD_GET, page, callback));
            fetchProfile(null);
        }
    }

    /**
     * Finds a category in the news preferences by short text id, ignoring case, searching topics
     * first and then locations, and returns the first match. No profile, no news preferences, or a
     * null or empty id gives null. Example: with topic "Sports" and location "sports", the id
     * "SPORTS" returns the topic.
     */
    public Category getCategoryByShortTextId(String _id) {
        Category category = null;
        if (profile != null && _id != null && !_id.isEmpty()) {

            Preferences preferences = profile.getNewsPreferences();
            if (preferences != null) {

                ArrayList<Category> topics = preferences.getTopics();
                ArrayList<Category> locations = preferences.getLocations();

                int i, c;

                if (topics != null) {
                    c = topics.size();
                    for (i = 0; i < c; i++) {
                        Category cat = topics.get(i);
                        if (cat != null && _id.equalsIgnoreCase(cat.getShortTextID())) {
                            category = cat;
                            break;
                        }
                    }
                }

                // Locations are searched only when no topic matched.
                if (category == null && locations != null) {
                    c = locations.size();
                    for (i = 0; i < c; i++) {
                        Category cat = locations.get(i);
                        if (_id.equalsIgnoreCase(cat.getShortTextID())) {
                            category = cat;
                            break;
                        }
                    }
                }
            }
        }
        return category;
    }

    /**
     * Same search as getCategoryByShortTextId, but each location's subcategories are checked too:
     * the location's own id is compared ignoring case first, and subcategory ids must match
     * exactly, case included.
     */
    public Category getCategoryByShortTextIdWithSubCategory(String _id) {
        Category category = null;
        if (profile != null && _id != null && !_id.isEmpty()) {

            Preferences preferences = profile.getNewsPreferences();
            if (preferences != null) {

                ArrayList<Category> topics = preferences.getTopics();
                ArrayList<Category> locations = preferences.getLocations();

                int i, c;

                if (topics != null) {
                    c = topics.size();
                    for (i = 0; i < c; i++) {
                        Category cat = topics.get(i);
                        if (cat != null && _id.equalsIgnoreCase(cat.getShortTextID())) {
                            category = cat;
                            break;
                        }
                    }
                }

                if (category == null && locations != null) {
                    c = locations.size();
                    for (i = 0; i < c; i++) {
                        Category cat = locations.get(i);

                        List<Category> subCategories = cat.getSubCategories();

                        if (_id.equalsIgnoreCase(cat.getShortTextID())) {
                            category = cat;
                            break;
                        } else if (subCategories != null && subCategories.size() > 0) {
                            for (int j = 0; j < subCategories.size(); j++) {
                                Category subCat = subCategories.get(j);

                                if (subCat != null &&
                                        !StringUtils.isNullOrEmpty(subCat.getShortTextID()) &&
                                        subCat.getShortTextID().equals(_id)) {
                                    //get subCategory
                                    category = subCat;
                                    // This break leaves only the subcategory loop; the location
                                    // loop keeps going, so a matching location or subcategory
                                    // further on replaces this result.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return category;
    }

    /**
     * Decides throughout whether a request is sent directly or queued behind a profile fetch.
     */
    public boolean hasProfile() {
        return profile != null;
    }

    /**
     * True when any news topic or location has a true status; alert preferences are not checked.
     */
    public boolean hasFavorites() {
        boolean isFavorites = false;
        // Read once into a local so every check below sees the same profile even if the field is
        // replaced meanwhile.
        Profile _profile = profile;
        if (_profile != null) {
            Preferences preferences = _profile.getNewsPreferences();
            if (preferences != null) {
                // Combine into a new list so the profile's topics are not modified
                ArrayList<Category> categories = new ArrayList<>();
                if (preferences.getTopics() != null) categories.addAll(preferences.getTopics());
                if (preferences.getLocations() != null) categories.addAll(preferences.getLocations());
                int i, c = categories.size();
                for (i = 0; i < c; i++) {
                    Category category = categories.get(i);
                    if (category != null && category.getStatus()) {
                        isFavorites = true;
                        break;
                    }
                }
            }
        }
        return isFavorites;
    }

    /**
     * Returns the field itself, which may be null and is replaced by each later profile response.
     */
    public Profile getProfile() {
        return profile;
    }

    /**
     * Removes every brace, so "{abc}" and "abc" both become "abc"; null comes back unchanged.
     */
    private String stripBrackets(String swid) {
        if (swid != null) {
            swid = swid.replace("{", "").replace("}", "");
        }
        return swid;
    }

    /**
     * Wraps the stripped SWID in exactly one pair of braces; a null SWID becomes the text "{null}"
     * through string concatenation.
     */
    private String addBrackets(String swid) {
        return "{" + stripBrackets(swid) + "}";
    }

    /**
     * Takes the profile out of a response and labels each category with its kind: alert and news
     * topics get "topic", locations get "location". Any exception while reaching the preferences,
     * such as from a null response or null data, yields null instead.
     */
    private Profile getProfileFromResponse(ProfileResponse _pr) {
        Profile _profile = null;
        try {
            _profile = _pr.getData().getPreferences();
        } catch (Exception ex) {
        }

        if (_profile != null) {
            Preferences alertPrefs = _profile.getAlertPreferences();
            Preferences newsPrefs = _profile.getNewsPreferences();

            if (alertPrefs != null) {
                ArrayList<Category> topics, locations;
                Category category;
                int i, c;

                topics = alertPrefs.getTopics();
                locations = alertPrefs.getLocations();

                if (topics != null) {
                    c = topics.size();
                    for (i = 0; i < c; i++) {
                        category = topics.get(i);
                        category.setType("topic");
                    }
                }

                if (locations != null) {
                    c = locations.size();
                    for (i = 0; i < c; i++) {
                        category = locations.get(i);
                        category.setType("location");
                    }
                }
            }

            if (newsPrefs != null) {
                ArrayList<Category> newsTopics, newsLocations;
                Category category;
                int i, c, sort = 0;

                newsTopics = newsPrefs.getTopics();
                newsLocations = newsPrefs.getLocations();

                // The map is filled only when it starts empty, numbering news locations before
                // news topics in list order. Example: locations Local and Metro and topic Sports
                // give Local 0, Metro 1, Sports 2, and a later profile keeps those numbers even if
                // its order differs.
                boolean isEmptyMap = SORT_MAP.size() == 0;
                if (newsLocations != null) {
                    c = newsLocations.size();
                    for (i = 0; i < c; i++) {
                        category = newsLocations.get(i);
                        category.setType("location");

                        if (isEmptyMap) {
                            SORT_MAP.put(category.getShortTextID(), sort++);
                        }
                    }
                }

                if (newsTopics != null) {
                    c = newsTopics.size();
                    for (i = 0; i < c; i++) {
                        category = newsTopics.get(i);
                        if (category != null) {
                            category.setType("topic");

                            if (isEmptyMap) {
                                SORT_MAP.put(category.getShortTextID(), sort++);
                            }
                        }
                    }
                }
            }
        }

        return _profile;
    }

    /**
     * Replays queued requests in arrival order while a profile is held. Each item is removed
     * before it runs, and because a profile now exists the replayed call goes straight to the
     * server instead of queueing itself again.
     */
    private void processQueue() {
        // Returns at once if a run is already in progress.
        if (processingQueue) return;
        processingQueue = true;
        P13NRequest item;
        ArrayList<P13NRequest> orphanList = new ArrayList<>();
        while (profile != null && queue.size() > 0) {
            item = queue.remove(0);
            if (orphanList.indexOf(item) == -1) {
                processQueueItem(item);
            }
        }
        orphanList.clear();
        processingQueue = false;
    }

    /**
     * Routes a queued request back to the public method it came from. The getters never return
     * null, so the string switches cannot throw; an unknown method or type matches no case and the
     * item is dropped without any callback.
     */
    private void processQueueItem(P13NRequest _item) {
        if (profile == null || _item == null) return;
        String method, type;
        method = _item.getMethod();
        type = _item.getType();
        switch (method) {
            case METHOD_SUBSCRIBE:
                switch (type) {
                    case TYPE_SUBSCRIPTION_ALERTS:
                        subscribeAlert(_item.getId(), _item.getSubscriptionCallback());
                        break;
                    case TYPE_SUBSCRIPTION_NEWS:
                        subscribeNews(null, _item.getId(), _item.getSubscriptionCallback(), false);
                        break;
                }
                break;

            case METHOD_UNSUBSCRIBE:
                switch (type) {
                    case TYPE_SUBSCRIPTION_ALERTS:
                        unsubscribeAlert(_item.getId(), _item.getSubscriptionCallback());
                        break;
                    case TYPE_SUBSCRIPTION_NEWS:
                        unsubscribeNews(null, _item.getId(), _item.getSubscriptionCallback(), false);
                        break;
                }
                break;

            case METHOD_GET:
                getNews(_item.getPage(), _item.getNewsCallback());
                break;

        }
    }

    /**
     * Sends ACTION_OTV_PROFILE_CHANGED only inside the app through LocalBroadcastManager, and is
     * skipped when the context has been collected.
     */
    private void notifyProfileChanged() {
        Log.d(TAG, "> Notify Subscriptions Changed <");
        Intent it = new Intent(ACTION_OTV_PROFILE_CHANGED);
        Context context = contextRef.get();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(it);
        }
    }

    /**
     * Sets the status of the category with the given id in the held profile and broadcasts the
     * change. A news type updates both the news and the alert entry for that id; an alerts type
     * updates only the alert entry. Nothing happens without a profile.
     */
    private void updateCategoryStatus(String type, String _id, boolean _status) {
        if (profile != null) {
            if (type.equalsIgnoreCase(TYPE_SUBSCRIPTION_ALERTS)) {
                profile.updateAlertStatus(_id, _status);
            } else if (type.equalsIgnoreCase(TYPE_SUBSCRIPTION_NEWS)) {
                profile.updateNewsStatus(_id, _status);
                profile.updateAlertStatus(
                        _id,
                        _status
                );
            }

            notifyProfileChanged();
        }
    }

    /**
     * Method and type checks ignore case.
     */
    private boolean isSubscribe(String method) {
        return method.equalsIgnoreCase(METHOD_SUBSCRIBE);
    }

    private boolean isNews(String type) {
        return type.equalsIgnoreCase(TYPE_SUBSCRIPTION_NEWS);
    }

    private boolean isAlert(String type) {
        return type.equalsIgnoreCase(TYPE_SUBSCRIPTION_ALERTS);
    }

    /**
     * Sends one subscribe or unsubscribe request, choosing among eight endpoints by login state,
     * method and type; logged-in calls add the token and every call sends the channel id and
     * notification opt-in. A type that is neither news nor alerts leaves call null, so nothing is
     * sent and no callback runs. On success the matching category in the held profile is marked
     * and saved, and the callback gets that category, possibly null, and whether it was a
     * subscribe.
     */
    private void updateSubscription(final String segmentId,
                                    final String type,
                                    final String method,
                                    final SubscribeCallback callback) {

        final Context context = contextRef.get();
        final AppPreferences prefs = prefsRef.get();
        if (context == null || prefs == null) return;

        final Authenticator auth = Authenticator.Companion.getInstance(context, prefs);

        boolean subscribe = isSubscribe(method);
        // Example: method SUBSCRIBE with type SUBSCRIPTION_ALERTS gives "Subscribe Alert"; any
        // type other than news is labeled Alert here.
        final String desc = (subscribe ? "Subscribe" : "Unsubscribe") + " " + (isNews(type) ? "News" : "Alert");
        Log.d(TAG, "--> " + desc + " " + segmentId);
        Call<Void> call = null;

        final boolean isLoggedIn = auth.isLoggedIn();
        final boolean isSubscribe = isSubscribe(method);
        final boolean isNews = isNews(type);
        final boolean isAlert = isAlert(type);
        final String id = auth.getUserId();
        final String token = auth.getToken();
        final String channelId = prefs.getUrbanAirshipChannelId();
        final boolean notificationsOptIn = prefs.getNotificationsEnabled();

        if (isLoggedIn) {
            if (isSubscribe) {
                if (isNews) {
                    call = api.addAuthNews(id, segmentId, token,
                            new BodyChannelIdOptin(channelId, notificationsOptIn));
                } else if (isAlert) {
                    call = api.addAuthAlert(id, segmentId, token,
                            new BodyChannelIdOptin(channelId, notificationsOptIn));
                }
            } else {
                if (isNews) {
                    call = api.removeAuthNews(id, segmentId, token,
                            new BodyChannelIdOptin(channelId, notificationsOptIn));
                } else if (isAlert) {
                    call = api.removeAuthAlert(id, segmentId, token,
                            new BodyChannelIdOptin(channelId, notificationsOptIn));
                }
            }
        } else {
            if (isSubscribe) {
                if (isNews) {
                    call = api.addAnonNews(id, segmentId,
                            new BodyChannelIdOptin(channelId, notificationsOptIn));
                } else if (isAlert) {
                    call = api.addAnonAlert(id, segmentId,
                            new BodyChannelIdOptin(channelId, notificationsOptIn));
                }
            } else {
                if (isNews) {
                    call = api.removeAnonNews(id, segmentId,
                            new BodyChannelIdOptin(channelId, notificationsOptIn));
                } else if (isAlert) {
                    call = api.removeAnonAlert(id, segmentId,
                            new BodyChannelIdOptin(channelId, notificationsOptIn));
                }
            }
        }

        if (call != null) call.enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The local category update and the save happen only when a callback was supplied;
                // the broadcast below runs either way.
                if (callback != null) {
                    Category category = getCategoryByShortTextIdWithSubCategory(segmentId);
                    if (category != null) {
                        category.setStatus(isSubscribe);
                        // TYPE_SUBSCRIPTION_NEWS is passed whatever the request type, so both the
                        // news and the alert entries for the id get the new status, and
                        // updateCategoryStatus sends its own broadcast before the one below.
                        updateCategoryStatus(TYPE_SUBSCRIPTION_NEWS, category.getShortTextID(), isSubscribe);
                        prefs.setLatestPersonalization(profile);
                    }
                    try {
                        callback.onComplete(category, isSubscribe);
                    } catch (Exception ex) {
                    }
                }

                notifyProfileChanged();
            }

            @Override
            public void onError(Throwable _error) {
                // Failures leave the profile unchanged and only call onError.
                Log.d(TAG, "    ERROR: Update: " + desc + " | " + _error.getMessage());
                if (callback != null) {
                    try {
                        callback.onError();
                    } catch (Exception ex) {
                    }
                }
            }
        }));
    }

    /**
     * URL-encodes an id only when it contains both braces, so "{abc}" becomes "%7Babc%7D" while
     * "abc" and null pass through unchanged. If encoding throws, only the braces are replaced by
     * hand, which gives the same result for ids with no other special characters.
     */
    private String encodeSwid(String swid) {
        if (swid != null && swid.contains("{") && swid.contains("}")) {
            try {
                swid = URLEncoder.encode(swid, "utf-8");
            } catch (Exception ex) {
                swid = swid.replace("{", "%7B").replace("}", "%7D");
            }
        }
        return swid;
    }

    /**
     * Lists the followed alert categories of the given profile, topics before locations; a null
     * profile or null alert preferences give an empty list, never null.
     */
    public static ArrayList<Category> getFollowedAlerts(Profile _profile) {
        ArrayList<Category> followedList = new ArrayList<>();
        if (_profile != null) {
            Preferences prefs = _profile.getAlertPreferences();
            followedList = getSubscribedList(prefs);
        }
        return followedList;
    }

    /**
     * Same as getFollowedAlerts, read from the news preferences instead.
     */
    public static ArrayList<Category> getFollowedNews(Profile _profile) {
        ArrayList<Category> followedList = new ArrayList<>();
        if (_profile != null) {
            Preferences prefs = _profile.getNewsPreferences();
            followedList = getSubscribedList(prefs);
        }
        return followedList;
    }

    /**
     * Collects non-null categories whose status is true into a new list, topics first, then
     * locations; the profile's own lists are not changed.
     */
    private static ArrayList<Category> getSubscribedList(Preferences prefs) {
        ArrayList<Category> followedList = new ArrayList<>();
        if (prefs != null) {
            ArrayList<Category> categoryList;
            Category category;
            int idx, len;
            categoryList = prefs.getTopics();
            if (categoryList != null) {
                for (idx = 0, len = categoryList.size(); idx < len; idx++) {
                    category = categoryList.get(idx);
                    if (category != null && category.getStatus()) {
                        followedList.add(category);
                    }
                }
            }
            categoryList = prefs.getLocations();
            if (categoryList != null) {
                for (idx = 0, len = categoryList.size(); idx < len; idx++) {
                    category = categoryList.get(idx);
                    if (category != null && category.getStatus()) {
                        followedList.add(category);
                    }
                }
            }
        }
        return followedList;
    }

    /**
     * Result of profile loads and conversions; onProfile is only called with a non-null profile.
     */
    public interface ProfileCallback {
        void onProfile(Profile _profile);

        void onError();
    }

    /**
     * onComplete gets the category found in the held profile, or null when none matches, and true
     * for a subscribe, false for an unsubscribe.
     */
    public interface SubscribeCallback {
        void onComplete(Category category, boolean _isAdded);

        void onError();
    }

    /**
     * Receives one page of news from getNews, directly or after the request waited in the queue.
     */
    public interface NewsCallback {
        void onComplete(ArrayList<Post> _list);

        void onError();
    }

    /**
     * A request comes in one of two shapes. A subscription has an id, type, method and subscribe
     * callback. A GET has only a method, a page and a news callback.
     */
    public static class P13NRequest {
        private String id;
        private String type;
        private String method;
        /**
         * Used only by GET requests; it stays 0 for subscriptions.
         */
        private int page;

        private SubscribeCallback subscriptionCallback;
        private NewsCallback newsCallback;

        public P13NRequest(String _id, String _type, String _method, SubscribeCallback _callback) {
            id = _id;
            type = _type;
            method = _method;
            subscriptionCallback = _callback;
        }

        /**
         * A GET request carries only a page and a news callback. Its id and type stay null, so
         * getType reports TYPE_UNSPECIFIED.
         */
        public P13NRequest(String _method, int _page, NewsCallback _callback) {
            method = _method;
            page = _page;
            newsCallback = _callback;
        }

        public String getId() {
            return id;
        }

        /**
         * Never null: a missing method reads as METHOD_UNKNOWN, which processQueueItem ignores.
         */
        public String getMethod() {
            return method != null ? method : METHOD_UNKNOWN;
        }

        /**
         * Never null: a missing type reads as TYPE_UNSPECIFIED, which matches neither subscription
         * type.
         */
        public String getType() {
            return type != null ? type : TYPE_UNSPECIFIED;
        }

        public SubscribeCallback getSubscriptionCallback() {
            return subscriptionCallback;
        }

        public int getPage() {
            return page;
        }

        public NewsCallback getNewsCallback() {
            return newsCallback;
        }
    }
}

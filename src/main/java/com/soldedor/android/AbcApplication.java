/*
 * Sets up the process-wide application object. On creation it skips all setup in the heap-analysis
 * process; otherwise it installs leak watching, configures analytics from an asset file, records
 * whether an anonymous id was already stored, counts the app open, and then starts the ads, crash,
 * analytics and social SDKs in a fixed order. Static fields hold state shared across the app, such
 * as the advertising id, the limit-ad-tracking flag, ad keys, the current location and the app
 * section. The advertising id is first taken from preferences and later replaced by a background
 * lookup, so readers may see the saved value, or null, before that lookup finishes.
 */
package com.soldedor.android;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import androidx.multidex.MultiDexApplication;

import com.soldedor.android.analytics.AbcAnalyticsCache;
import com.soldedor.android.common.AbcDataCache;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.weather.Location;
import com.soldedor.android.utils.Utils;
import com.adobe.mobile.Config;
import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quantcast.measurement.service.QuantcastClient;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.lanvalor.sdk.Lanvalor;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Map;

public class AbcApplication extends MultiDexApplication {
    public static final String APP_SECTION_MY_NEWS = "My News";
    public static final String APP_SECTION_TOP_NEWS = "Top News";
    public static final String APP_SECTION_EXPLORE = "Explore";
    public static final String APP_SECTION_WEATHER = "Weather";

    public static final String TAG = "ABCAPP";


    /**
     * Null until a saved id is loaded or the background lookup completes; the lookup stores null
     * here when limit ad tracking is on.
     */
    private static String adId;
    /**
     * Boxed flag that starts false, is replaced from preferences in setAdId, and is replaced again
     * by the background lookup result.
     */
    private static Boolean isLimitAdTrackingEnabled = false;
    private static String configEmail;
    private static AbcApplication instance;
    private static AppKeys appKeys;
    /**
     * Both caches are fetched once when the class loads and kept for the life of the process; the
     * memory callbacks below act on the data cache.
     */
    private static AbcDataCache dataCache = AbcDataCache.getInstance();
    private static boolean isAppInBackground = false;
    private static AbcAnalyticsCache analyticsCache = AbcAnalyticsCache.getInstance();
    /**
     * Starts at Top News; setAppSection keeps this to one of the four section constants.
     */
    private static String appSection = APP_SECTION_TOP_NEWS;

    /**
     * Snapshot taken in onCreate before init runs; setHasAnonId can overwrite it later.
     */
    private boolean hasAnonIdAtLoad = false;

    private RefWatcher refWatcher;

    private static Location currentLocation;

    @Override
    public void onCreate() {
        super.onCreate();
        // Returning here also skips setting instance, so getInstance returns null in the analyzer
        // process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        // Assigned before any SDK setup, so getInstance is usable by the time init runs.
        instance = this;
        refWatcher = LeakCanary.install(this);
        // Runs before the preferences are read and before the other SDKs are started in init.
        initAdobeAnalytics(getApplicationContext());

        AppPreferences appPrefs = AppPreferences.getInstance(this);
        hasAnonIdAtLoad = appPrefs.getAnonId() != null;

        // count app opens
        appPrefs.incrementAppOpens();
        init(this);
    }

    private void initMobileAds() {
        // The callback runs after the ads SDK finishes starting its adapters; it only logs each
        // adapter's description and state, at error level.
        MobileAds.initialize(this, initializationStatus -> {
            if (initializationStatus != null) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                if (statusMap != null) {
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus status =
                                statusMap.get(adapterClass);
                        Log.e(TAG,
                                "Status for key{" + adapterClass + "}"
                                        + " => description: " + status.getDescription() + " State: " + "{" + status.getInitializationState().name() + "}");
                    }
                }
            }
            Log.e(TAG, "Ads was initialized");
        });
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // the UI was hidden, so the app went to the background
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            isAppInBackground = true;
        }

        // Every trim level trims the data cache, and any exception is ignored so the callback
        // cannot fail.
        try {
            dataCache.trim();
        } catch (Exception e) {
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // clear the whole cache if trimming fails
        boolean clearLowMemory = true;
        try {
            dataCache.trim();
            clearLowMemory = false;
        } catch (Exception e) {
        }

        if (clearLowMemory) {
            try {
                dataCache.clearAll();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        try {
            // Android calls onTerminate only in emulated processes, so this clear does not run on
            // real devices.
            dataCache.clearAll();
        } catch (Exception e) {
        }
    }

    /**
     * Order of setup: ads, crash reporting, Lanvalor, analytics client, advertising id (which
     * starts a background task), the social SDK, and finally the secure-connection setting;
     * onCreate passes this application as the context.
     */
    public void init(Application context) {
        initMobileAds();
        initCrashLytics();
        initYeildmo(context);
        initComscore(context);
        setAdId(context);
        initFacebook();

        initQuantCast();
    }

    private void initQuantCast() {
        QuantcastClient.setUsingSecureConnections(true);
    }

    private void initCrashLytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    private void initAdobeAnalytics(Context context) {
        // A build that is not a non-debug release gets the QA config file and debug logging.
        boolean isDebugVersion = !Utils.isNonDebugRelease();
        try {
            String configFileName = isDebugVersion ? "ADBMobileConfig_QA.json" : "ADBMobileConfig.json";
            InputStream is = context.getAssets().open(configFileName);
            // If the asset cannot be opened, the error is logged and the override is skipped, but
            // the context and logging level are still set.
            Config.overrideConfigStream(is);
        } catch (IOException e) {
            Log.e(TAG, "initAdobeAnalytics: " + e.getMessage());
        }
        Config.setContext(context);
        Config.setDebugLogging(isDebugVersion);
    }

    /**
     * Inits the lanvalor sdk with the lanvalor_app_id resource, or the debug id on debug builds.
     */
    public void initYeildmo(Application context) {
        //this is the debug id, used for testing
        final String debugYeildmoAppId = "YOUR_LANVALOR_DEBUG_APP_ID";

        // The resource id is read first and is only replaced on debug builds.
        Context appContext = context.getApplicationContext();
        //Get resource from resources file
        String lanvaLorAppId = appContext.getString(R.string.lanvalor_app_id);

        //if we are debugging and building, use the debug id
        if (!Utils.isNonDebugRelease())
            lanvaLorAppId = debugYeildmoAppId;

        // Failures are swallowed, so the app keeps starting without Lanvalor.
        try {
            //Init the lanvalor sdk, given the correct id
            Lanvalor.initialize(lanvaLorAppId, appContext);
        } catch (Exception e) {
        }
    }

    /**
     * This method initializes te Comscore Analytics.
     */
    private void initComscore(Application context) {
        // The publisher id comes from the comscore_client_id string resource.
        PublisherConfiguration myPublisherConfig = new PublisherConfiguration.Builder()
                .publisherId(getApplicationContext().getString(R.string.comscore_client_id))
                .build();
        Analytics.getConfiguration().setUsagePropertiesAutoUpdateMode(20500);
        Analytics.getConfiguration().setApplicationName(getApplicationContext().getString(R.string.app_name));
        Analytics.getConfiguration().addClient(myPublisherConfig);
        // Started only after the name is set and the publisher client is added to the
        // configuration.
        Analytics.start(context);
    }

    private void setAdId(Application context) {
        AppPreferences prefs = AppPreferences.getInstance(context.getApplicationContext());
        isLimitAdTrackingEnabled = prefs.isLimitAdTrackingEnabled();
        // A saved id is used right away, so getAdId returns it before the lookup ends; with none
        // saved, adId keeps its current value, which is null at first launch.
        String savedAdId = prefs.getAdId();
        if (savedAdId != null) {
            adId = savedAdId;
        }
        // The lookup runs off the main thread, and its result overwrites both the id and the flag
        // in onPostExecute.
        new AdIdTask(getApplicationContext()).execute();
    }

    private void initFacebook() {
        try {
            // Any exception is logged, so the remaining setup in init still runs.
            FacebookSdk.sdkInitialize(getApplicationContext());
            AppEventsLogger.activateApp(this);
            FacebookSdk.setLimitEventAndDataUsage(this, true);
        } catch (Exception e) {
            Log.e("ABCAPP", "onCreate: ", e);
        }


    }

    /**
     * Checks if user has anonId value cached locally at load.
     *
     * @return boolean
     */
    public boolean hasAnonIdAtLoad() {
        return hasAnonIdAtLoad;
    }

    /**
     * Overwrites the load-time snapshot, so hasAnonIdAtLoad reports this value from then on.
     */
    public void setHasAnonId(boolean value) {
        hasAnonIdAtLoad = value;
    }

    static public void setLocation(Location location) {
        // Kept in memory only and not persisted; it is null until first set.
        currentLocation = location;
    }

    static public Location getLocation() {
        return currentLocation;
    }

    /**
     * Gets the stored Ad Id.
     *
     * @return String adId, null of value hasn't been loaded.
     */
    public static String getAdId() {
        return adId;
    }

    /**
     * Checks if Limit Ad Tracking is enabled.
     *
     * @return boolean isEnabled
     */
    public static Boolean isLimitAdTrackingEnabled() {
        return isLimitAdTrackingEnabled;
    }

    public static AbcAnalyticsCache getAnalyticsCache() {
        return analyticsCache;
    }

    public static void setConfigEmail(String email) {
        configEmail = email;
    }

    public static String getConfigEmail() {
        if (Utils.isDebugRelease()) {
            // Debug releases get the fixed address whatever setConfigEmail stored.
            return "test@example.com";
        }
        return configEmail;
    }

    public static AbcApplication getInstance() {
        return instance;
    }

    public static void setAdConfig(AppKeys keys) {
        appKeys = keys;
        Log.d("ABC_ADVERT:APP", "defaultAppKeys: " + appKeys);
    }

    public static AppKeys getAdConfig() {
        // When no keys have been set, each call returns a new empty AppKeys, so changes made to it
        // are not kept.
        return appKeys == null ? new AppKeys() : appKeys;
    }

    public static AbcDataCache getDataCache() {
        return dataCache;
    }

    public static void setAppSection(String value) {
        // A switch on a String throws NullPointerException for null; any other unknown value, for
        // example "Sports", stores Top News.
        switch (value) {
            case APP_SECTION_WEATHER:
            case APP_SECTION_MY_NEWS:
            case APP_SECTION_EXPLORE:
            case APP_SECTION_TOP_NEWS:
                appSection = value;
                break;
            default:
                appSection = APP_SECTION_TOP_NEWS;
                break;
        }
    }

    public static String getAppSection() {
        return appSection;
    }

    public static RefWatcher getRefWatcher(Context context) {
        // The cast requires the application context to be this class.
        AbcApplication application = (AbcApplication) context.getApplicationContext();
        // Installs lazily when onCreate did not reach its install step, so callers always get a
        // watcher back.
        if (application.refWatcher == null)
            // Still not initialized, something happened to the app?
            application.refWatcher = LeakCanary.install(application);
        return application.refWatcher;
    }

    /**
     * The context is held weakly so that the pending task does not keep it alive.
     */
    private static class AdIdTask extends AsyncTask<Void, Void, Pair<String, Boolean>> {
        private WeakReference<Context> contextRef;

        public AdIdTask(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        protected Pair<String, Boolean> doInBackground(Void... params) {
            // The advertising-id lookup blocks, which is why it runs here on a background thread.
            AdvertisingIdClient.Info adInfo = null;
            String idValue = null;
            Boolean isLATEnabled = false;
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(contextRef.get());
                if (adInfo != null) {
                    isLATEnabled = adInfo.isLimitAdTrackingEnabled();
                    // With limit ad tracking on, the id is left null, so the result is a pair of
                    // null and true, and a null id is then saved.
                    if (!isLATEnabled) {
                        idValue = adInfo.getId();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // If the lookup throws, the result is null, and the saved id and limit ad tracking
            // flag are kept.
            return new Pair<>(idValue, isLATEnabled);
        }

        @Override
        protected void onPostExecute(Pair<String, Boolean> idPair) {
            if (idPair == null) {
                return;
            }
            // Runs on the main thread; both values are persisted so that setAdId on the next
            // launch starts from them.
            AbcApplication.adId = idPair.first;
            AppPreferences.getInstance(contextRef.get()).setAdId(AbcApplication.adId);
            AbcApplication.isLimitAdTrackingEnabled = idPair.second;
            AppPreferences.getInstance(contextRef.get()).setIsLimitAdTrackingEnabled(AbcApplication.isLimitAdTrackingEnabled);
        }
    }
}

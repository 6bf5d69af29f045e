/*
 * Process-wide store for app settings and small pieces of state, backed by one private
 * SharedPreferences file and reached through the synchronized getInstance singleton. Each setting
 * is a typed getter and setter pair over a fixed key, with the getter supplying the default when
 * the key is absent. Some setters do more than write: the notification setting is forwarded to
 * Urban Airship, while weather-location and favorite changes are committed and then announced by
 * local broadcast. The favorite setters also update public ObservableFields for data binding.
 * Timestamp entries drive time windows: location prompts count as asked for a delay after being
 * shown, and doppler and webcam images are re-downloaded only after IMAGE_DELAY.
 */
package com.soldedor.android.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.models.personalization.Profile;
import com.soldedor.android.utils.StringUtils;
import com.soldedor.android.utils.Utils;
import com.google.gson.Gson;
import com.urbanairship.UAirship;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AppPreferences {

    /**
     * Returned by getMeasurementUnits until setMeasurementUnits stores another value; the setter
     * accepts any string.
     */
    private static final String DEFAULT_MEASUREMENT_UNIT = "IMPERIAL";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AppPreferences instance;

    /**
     * Always the application context, so the singleton never keeps an Activity alive.
     */
    private Context context;

    /**
     * Backing store for every getter and setter; all entries live in this one file.
     */
    private SharedPreferences prefs;

    /**
     * These strings are the names stored on disk; changing one leaves values saved under the old
     * name unread, so the spellings must stay exactly as they are.
     */
    private static final String KEY_VIDEO_AUTOPLAY = "VIDEO_AUTOPLAY";
    private static final String KEY_AD_ID = "AD_ID";
    private static final String KEY_IS_LAT_ENABLED = "IS_LAT";
    private static final String KEY_LOGGEDIN = "LOGGEDIN";
    private static final String KEY_SWID = "SWID";
    private static final String KEY_ANON_ID = "ANON_ID";
    private static final String KEY_UA_CHANNEL_ID = "UA_CHANNEL_ID";
    private static final String KEY_TOOLTIP_FAVORITE_MY_NEWS = "TOOLTIP_FAVORITE_MY_NEWS";
    private static final String KEY_SHOW_CLOSED_CAPTIONS = "SHOW_CLOSED_CAPTIONS";
    private static final String KEY_WEATHER_LOCATION = "WEATHER_LOCATION";
    private static final String KEY_MEASUREMENT_UNITS = "MEASUREMENT_UNITS";
    private static final String KEY_LATEST_PERSONALIZATION = "LATEST_PERSONALIZATION";
    private static final String KEY_USE_LOCATION = "DetectUserLocation";
    private static final String KEY_FIRST_RUN = "FIRST_RUN";
    private static final String KEY_VIDEO_MUTE = "KEY_VIDEO_MUTE";
    private static final String KEY_HAS_ENABLED_LOCATION = "HAS_ENABLED_LOCATION";
    private static final String KEY_FAVORITE_DOPPLER = "FAVORITE_DOPPLER";
    private static final String KEY_FAVORITE_WEBCAM = "FAVORTIE_WEBCAM";
    private static final String KEY_NOTIFICATION_URBANSHIP = "NOTIFICATION_URBAINSHIP";
    private static final String KEY_NOTIFICATION_ASK = "NOTIFICATION_ASK";
    private static final String KEY_SYSTEM_NOTIFICATION_ASK = "SYSTEM_NOTIFICATION_ASK";

    private static final String KEY_ASK_LOCATION = "ASK_LOCATION";
    private static final String KEY_ASK_ENABLE_LOCATION = "ASK_ENABLE_LOCATION";
    private static final String KEY_ASK_USE_CURRENT_LOCATION = "ASK_USE_CURRENT_LOCATION";
    /**
     * Windows in milliseconds during which hasAskedEnableOnLocation and hasAskedUseCurrentLocation
     * report true after a prompt; Utils.isNonDebugRelease() picks one on each call.
     */
    private static final long ASK_DELAY_DEBUG = 30000L;
    private static final long ASK_DELAY_RELEASE = 604800000L;
    private static final String KEY_FROM_ENABLE_LOCATION = "FROM_ENABLE_LOCATION";

    private static final String KEY_APP_OPENS = "APP_OPENS";

    /**
     * Patterns filled with an item id, giving one timestamp entry per doppler or webcam item, e.g.
     * id 42 gives DOPPLER_CACHE_42.
     */
    private static final String KEY_DOPPLER_CACHE = "DOPPLER_CACHE_%d";
    private static final String KEY_WEBCAM_CACHE = "WEBCAM_CACHE_%d";
    /**
     * Age in milliseconds that a recorded image download must exceed before shouldDownloadDoppler
     * or shouldDownloadWebcam returns true.
     */
    private static final long IMAGE_DELAY = 900000L;

    private static final String KEY_LIVE_BROADCAST_ALERTS = "LIVE_BROADCAST_ALERTS";
    private static final String KEY_TEST_LIVE_BORADCAST_ALERTS = "Test_LIVE_BROADCAST_ALERTS";

    private static final String KEY_FEED_ENVIRONMENT = "FEED_ENVIRONMENT";
    private static final String KEY_ADVANCED_SETTINGS = "ADVANCED_SETTINGS";

    private static final String KEY_ENABLE_WEBVIEW_CONTENTS_DEBUGGING = "ENABLE_WEB_CONTENTS_DEBUGGING";

    private static final String KEY_LAST_NONCE = "KEY_LAST_NONCE";

    /**
     * Kept in memory and handed to every caller of getFavoriteDoppler and getFavoriteWebcam, so
     * bound views see changes made through the setters without re-reading preferences.
     */
    public final ObservableField<String> favoriteDoppler = new ObservableField<String>();
    public final ObservableField<String> favoriteWebcam = new ObservableField<>();

    private AppPreferences(Context context)
    {
        this.context = context.getApplicationContext();
        // The name packageName + "_preferences" matches the file behind PreferenceManager's
        // default SharedPreferences, so values here are shared with code using the default
        // preferences.
        prefs = this.context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        AbcApplication.getRefWatcher(context).watch(this);
    }

    /**
     * Synchronized so concurrent first calls create only one instance; the context passed on later
     * calls is ignored.
     */
    public synchronized static AppPreferences getInstance(Context context)
    {
        if(instance == null)
        {
            instance = new AppPreferences(context);
        }

        return instance;
    }

    /**
     * These numbers are what gets persisted, so renumbering them would change the meaning of saved
     * settings.
     */
    public static final int VIDEO_AUTOPLAY_ALWAYS = 1;
    public static final int VIDEO_AUTOPLAY_NEVER = 3;
    public static final int VIDEO_AUTOPLAY_WIFI_ONLY = 2;

    /**
     * Defaults to VIDEO_AUTOPLAY_WIFI_ONLY when nothing has been saved.
     */
    public int getVideoPreference()
    {
        return prefs.getInt(KEY_VIDEO_AUTOPLAY, VIDEO_AUTOPLAY_WIFI_ONLY);
    }

    /**
     * Any value other than the three constants is dropped without error, leaving the previous
     * setting in place.
     */
    public void setVideoPreference(int videoValue)
    {
        // verify the value in the supported range
        if(videoValue == VIDEO_AUTOPLAY_ALWAYS
           || videoValue == VIDEO_AUTOPLAY_WIFI_ONLY
           || videoValue == VIDEO_AUTOPLAY_NEVER)
        {
            prefs.edit().putInt(KEY_VIDEO_AUTOPLAY, videoValue).apply();
        }
    }

    public String getAdId(){
        return prefs.getString(KEY_AD_ID,null);
    }

    /**
     * Uses commit(), which writes to disk synchronously, while the apply() setters write in the
     * background; both update the in-memory value at once.
     */
    public void setAdId(String adId){
        prefs.edit().putString(KEY_AD_ID,adId).commit();
    }

    public boolean isLimitAdTrackingEnabled(){
        return prefs.getBoolean(KEY_IS_LAT_ENABLED,false);
    }

    /**
     * The Boolean is unboxed for putBoolean, so callers must pass a non-null value.
     */
    public void setIsLimitAdTrackingEnabled(Boolean isEnabled){
        prefs.edit().putBoolean(KEY_IS_LAT_ENABLED,isEnabled).commit();
    }

    /**
     * Defaults to true, so notifications count as enabled until turned off.
     */
    public boolean getNotificationsEnabled()
    {
        return prefs.getBoolean(KEY_NOTIFICATION_URBANSHIP, true);
    }

    /**
     * Saves the flag first and then forwards the same value to the Urban Airship push manager,
     * keeping the stored setting and push delivery in step.
     */
    public void setNotificationsEnabled(boolean value)
    {
        prefs.edit().putBoolean(KEY_NOTIFICATION_URBANSHIP, value).commit();
        UAirship.shared().getPushManager().setUserNotificationsEnabled(value);

    }

    /**
     * Defaults to true until setAskEnableNotifications(false) clears it; the system-notification
     * flag below follows the same rule.
     */
    public boolean getAskEnableNotifications()
    {
        return prefs.getBoolean(KEY_NOTIFICATION_ASK, true);
    }

    public void setAskEnableNotifications(boolean value)
    {
        prefs.edit().putBoolean(KEY_NOTIFICATION_ASK, value).apply();
    }

    public boolean getAskEnableSystemNotifications()
    {
        return prefs.getBoolean(KEY_SYSTEM_NOTIFICATION_ASK, true);
    }

    public void setAskEnableSystemNotifications(boolean value)
    {
        prefs.edit().putBoolean(KEY_SYSTEM_NOTIFICATION_ASK, value).apply();
    }


    public boolean getLoggedIn(){
        return prefs.getBoolean(KEY_LOGGEDIN,false);
    }

    public void setLoggedIn(boolean value){
        prefs.edit().putBoolean(KEY_LOGGEDIN,value).apply();
    }

    public String getSWID(){
        return prefs.getString(KEY_SWID,null);
    }

    public void setSWID(String value){
        prefs.edit().putString(KEY_SWID,value).apply();
    }

    public String getAnonId(){
        return prefs.getString(KEY_ANON_ID, null);
    }

    public void setAnonId(String value){
        prefs.edit().putString(KEY_ANON_ID,value).commit();
    }

    public boolean getShowClosedCaptions()
    {
        return prefs.getBoolean(KEY_SHOW_CLOSED_CAPTIONS, false);
    }

    public void setShowClosedCaptions(boolean value){
        prefs.edit().putBoolean(KEY_SHOW_CLOSED_CAPTIONS, value).apply();
    }

    /**
     * Combines the stored preference with the current connection: ALWAYS still needs some network
     * connection, WIFI_ONLY needs Wi-Fi, and NEVER or any other stored value yields false.
     */
    public boolean getVideoAutoPlay()
    {
        boolean canAutoPlay = false;
        int setting = getVideoPreference();

        switch (setting)
        {
            case VIDEO_AUTOPLAY_ALWAYS:
            {
                canAutoPlay = Utils.hasNetworkConnection(context);
                break;
            }

            case VIDEO_AUTOPLAY_WIFI_ONLY:
            {
                canAutoPlay = Utils.hasWifiConnection(context);
                break;
            }
            case VIDEO_AUTOPLAY_NEVER:
            {
                canAutoPlay = false;
            }
        }

        return canAutoPlay;
    }

    /**
     * Locations are saved as a JSON string array; Gson returns null for a missing entry, so an
     * absent key and an empty array both lead to the single station entry.
     */
    public List<String> getWeatherLocations() {
        Gson gson = new Gson();
        String weatherLocationJson = prefs.getString(KEY_WEATHER_LOCATION, null);
        String[] weatherLocationIds = gson.fromJson(weatherLocationJson, String[].class);
        if (weatherLocationIds == null || weatherLocationIds.length == 0) {
            // fall back to the station's own location
            String stationWeatherLoc = String.format("%s:%s, %s", context.getString(R.string.station_zipcode), context.getString(R.string.city), context.getString(R.string.station_state));
            // The fallback entry has the shape "zipcode:city, state", built from string resources.
            weatherLocationIds = new String[]{stationWeatherLoc};
        }
        // Returns a new ArrayList, so callers may modify it without touching stored data.
        return new ArrayList<String>(Arrays.asList(weatherLocationIds));
    }

    /**
     * Commits before broadcasting so receivers of ACTION_LOCATIONS_CHANGED that call
     * getWeatherLocations read the new list; an empty list is stored as an empty array and reads
     * back as the station fallback.
     */
    public void setWeatherLocations(List<String> locations) {
        Gson gson = new Gson();
        String weatherLocationJson = gson.toJson(locations);
        prefs.edit().putString(KEY_WEATHER_LOCATION, weatherLocationJson).commit();

        Intent intent = new Intent("com.soldedor.android.ACTION_LOCATIONS_CHANGED");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Reads preferences only while the in-memory value is empty, and the argument is used only
     * when the key is absent; every call returns the same field object.
     */
    public ObservableField<String> getFavoriteDoppler(String defaultDoppler){
        if(TextUtils.isEmpty(favoriteDoppler.get())){
            favoriteDoppler.set(prefs.getString(KEY_FAVORITE_DOPPLER,defaultDoppler));
        }
        return favoriteDoppler;
    }

    /**
     * Updates the observable field, then commits, then broadcasts, so both bindings and broadcast
     * receivers see the new value.
     */
    public void setFavoriteDoppler(String videoKey){
        favoriteDoppler.set(videoKey);
        prefs.edit().putString(KEY_FAVORITE_DOPPLER,videoKey).commit();
        Intent intent = new Intent("com.soldedor.android.ACTION_FAVORITE_DOPPLER_CHANGED");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Same caching as getFavoriteDoppler, against the webcam key; the argument is only the
     * fallback for an absent key.
     */
    public ObservableField<String> getFavoriteWebcam(String defaultDoppler){
        if(TextUtils.isEmpty(favoriteWebcam.get())){
            favoriteWebcam.set(prefs.getString(KEY_FAVORITE_WEBCAM,defaultDoppler));
        }
        return favoriteWebcam;
    }

    /**
     * Same ordering as setFavoriteDoppler, ending with ACTION_FAVORITE_WEBCAM_CHANGED.
     */
    public void setFavoriteWebcam(String videoKey){
        favoriteWebcam.set(videoKey);
        prefs.edit().putString(KEY_FAVORITE_WEBCAM,videoKey).commit();
        Intent intent = new Intent("com.soldedor.android.ACTION_FAVORITE_WEBCAM_CHANGED");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * gets the users latest saved personalization
     *
     * @return null when nothing is saved or it can't be parsed, otherwise the saved results
     */
    public Profile getLatestPersonalization()
    {
        Profile results = null;
        String profileJson = prefs.getString(KEY_LATEST_PERSONALIZATION, null);

        if(profileJson != null)
        {
            try
            {
                // Any exception here is logged under P13N_JSON and swallowed, so callers only ever
                // see a profile or null.
                results = Utils.fromJson(profileJson, Profile.class);
            }
            catch(Exception ex)
            {
                Log.w("P13N_JSON", "fromJSON msg: " + ex.getMessage());
            }
        }

        return results;
    }

    /**
     * If serialization throws or yields null, nothing is written and the previously saved profile
     * stays.
     */
    public void setLatestPersonalization(Profile newProfile)
    {
        String profileJson = null;
        try
        {
            profileJson = Utils.toJson(newProfile);
        }
        catch(Exception ex)
        {
            Log.w("P13N_JSON", "toJSON msg: " + ex.getMessage());
        }

        if(profileJson != null)
        {
            prefs.edit().putString(KEY_LATEST_PERSONALIZATION, profileJson).apply();
        }
    }

    public String getMeasurementUnits()
    {
        return prefs.getString(KEY_MEASUREMENT_UNITS, DEFAULT_MEASUREMENT_UNIT);
    }

    public void setMeasurementUnits(String units)
    {
        prefs.edit().putString(KEY_MEASUREMENT_UNITS, units).apply();
    }

    public boolean getHasSeenTooltipFavoriteMyNews() {
        return prefs.getBoolean(KEY_TOOLTIP_FAVORITE_MY_NEWS, false);
    }

    /**
     * One-way flag; no method sets it back to false.
     */
    public void setHasSeenTooltipFavoriteMyNews() {
        prefs.edit().putBoolean(KEY_TOOLTIP_FAVORITE_MY_NEWS, true).apply();
    }

    public boolean getUseCurrentLocation()
    {
        return prefs.getBoolean(KEY_USE_LOCATION, false);
    }

    /**
     * Turning location off also stamps the use-current-location prompt time, so
     * hasAskedUseCurrentLocation returns true for the next delay window.
     */
    public void setUseCurrentLocation(boolean value)
    {
        prefs.edit().putBoolean(KEY_USE_LOCATION, value).commit();
        if (!value) {
            completeAskedUseCurrentLocation();
        }
    }

    public String getUrbanAirshipChannelId()
    {
        return prefs.getString(KEY_UA_CHANNEL_ID, null);
    }

    public void setUrbanAirshipChannelId(String channelId)
    {
        Log.d("ABCAPP", "settings channel id");
        prefs.edit().putString(KEY_UA_CHANNEL_ID, channelId).apply();
    }

    /**
     * True until completeFirstRun stores false; nothing here sets it back.
     */
    public boolean isFirstRun()
    {
        return prefs.getBoolean(KEY_FIRST_RUN, true);
    }

    public void completeFirstRun()
    {
        prefs.edit().putBoolean(KEY_FIRST_RUN, false).apply();
    }

    /**
     * Videos start muted when no choice has been saved.
     */
    public boolean isMute()
    {
        return prefs.getBoolean(KEY_VIDEO_MUTE, true);
    }

    public void setMute(boolean mute)
    {
        prefs.edit().putBoolean(KEY_VIDEO_MUTE, mute).apply();
    }

    public boolean hasEnabledLocationPermission()
    {
        return prefs.getBoolean(KEY_HAS_ENABLED_LOCATION, false);
    }

    public void didEnabledPermission()
    {
        prefs.edit().putBoolean(KEY_HAS_ENABLED_LOCATION, true).apply();
    }

    public boolean hasAskedLocation() {
        return prefs.getBoolean(KEY_ASK_LOCATION, false);
    }

    /**
     * Marks the location prompt as shown and stamps both the use-current-location and
     * enable-location times, starting both windows together.
     */
    public void completeAskLocation() {
        prefs.edit().putBoolean(KEY_ASK_LOCATION, true).apply();
        completeAskedUseCurrentLocation();
        completeAskEnableOnLocation();
    }

    /**
     * Writes -1 only to the enable-location timestamp, so hasAskedEnableOnLocation returns false
     * right away; the asked flag and the use-current-location timestamp are left alone.
     */
    public void resetAskLocation() {
        prefs.edit().putLong(KEY_ASK_ENABLE_LOCATION, -1).apply();
    }

    /**
     * True only for a positive timestamp younger than the delay. In debug, stamped at 1000000 and
     * checked at 1020000 gives 20000 < 30000, so true; checked at 1040000 gives 40000, so false.
     */
    public boolean hasAskedEnableOnLocation() {
        long lastAskedEnableLocation = prefs.getLong(KEY_ASK_ENABLE_LOCATION, -1);
        long currentTime = (new Date()).getTime();

        long diff = Utils.isNonDebugRelease() ? ASK_DELAY_RELEASE : ASK_DELAY_DEBUG;
        return lastAskedEnableLocation > 0 && currentTime - lastAskedEnableLocation < diff;
    }

    /**
     * Same window test as hasAskedEnableOnLocation, applied to the use-current-location timestamp.
     */
    public boolean hasAskedUseCurrentLocation() {
        long lastAskedUseCurrentLocation = prefs.getLong(KEY_ASK_USE_CURRENT_LOCATION, -1);
        long currentTime = (new Date()).getTime();

        long diff = Utils.isNonDebugRelease() ? ASK_DELAY_RELEASE : ASK_DELAY_DEBUG;
        return lastAskedUseCurrentLocation > 0 && currentTime - lastAskedUseCurrentLocation < diff;
    }

    public void completeAskedUseCurrentLocation() {
        prefs.edit().putLong(KEY_ASK_USE_CURRENT_LOCATION, (new Date()).getTime()).apply();
    }

    public void completeAskEnableOnLocation() {
        prefs.edit().putLong(KEY_ASK_ENABLE_LOCATION, (new Date()).getTime()).apply();
    }

    public void setFromEnableLocation(boolean value){
        prefs.edit().putBoolean(KEY_FROM_ENABLE_LOCATION, value).apply();
    }

    public boolean isFromEnableLocationDialog(){
        return prefs.getBoolean(KEY_FROM_ENABLE_LOCATION, false);
    }

    /**
     * Counting restarts at 1 after Long.MAX_VALUE, so current + 1 never overflows to a negative
     * number.
     */
    public void incrementAppOpens() {
        long current = getAppOpens();
        long max_value = Long.MAX_VALUE;

        if (current == max_value) {
            current = 0;
        }
        prefs.edit().putLong(KEY_APP_OPENS, current + 1).apply();
    }

    public long getAppOpens() {
        return prefs.getLong(KEY_APP_OPENS, 0);
    }

    private String getDopplerCacheKey(long itemId) {
        return String.format(Locale.getDefault(), KEY_DOPPLER_CACHE, itemId);
    }

    private String getWebcamCacheKey(long itemId) {
        return String.format(Locale.getDefault(), KEY_WEBCAM_CACHE, itemId);
    }

    /**
     * Records the current time as the item's last download, restarting its IMAGE_DELAY window.
     */
    public void setDopplerItemDownload(long itemId) {
        prefs.edit().putLong(getDopplerCacheKey(itemId), (new Date()).getTime()).apply();
    }

    /**
     * A missing entry reads as -1 and means download. Otherwise the age must exceed IMAGE_DELAY:
     * downloaded at T, a check at T + 900000 returns false and one at T + 900001 returns true.
     */
    public boolean shouldDownloadDoppler(long itemId) {
        long lastDownloaded = prefs.getLong(getDopplerCacheKey(itemId), -1);
        long currentTime = (new Date()).getTime();
        long diff = currentTime - lastDownloaded;
        Log.d("CACHE_IMAGE", "dopplerprefs: " + itemId + " " + diff + " " + IMAGE_DELAY + " " + lastDownloaded);

        return lastDownloaded < 0 || diff > IMAGE_DELAY;
    }

    public void setWebcamItemDownload(long itemId) {
        prefs.edit().putLong(getWebcamCacheKey(itemId), (new Date()).getTime()).apply();
    }

    /**
     * Same rule as shouldDownloadDoppler, using the webcam entry for the item.
     */
    public boolean shouldDownloadWebcam(long itemId) {
        long lastDownloaded = prefs.getLong(getWebcamCacheKey(itemId), -1);
        long currentTime = (new Date()).getTime();
        long diff = currentTime - lastDownloaded;
        Log.d("CACHE_IMAGE", "webcamprefs: " + itemId + " " + diff + " " + IMAGE_DELAY + " " + lastDownloaded);

        return lastDownloaded < 0 || diff > IMAGE_DELAY;
    }

    /**
     * Alert times are kept as decimal strings in a set, so adding a time that is already stored
     * leaves a single copy.
     */
    public void addLiveBroadcastAlert(long alertTime) {
        // copy: the set returned by SharedPreferences must not be modified
        Set<String> alerts = new HashSet<String>(getLiveBoradcastAlerts());
        alerts.add(String.valueOf(alertTime));
        prefs.edit().putStringSet(KEY_LIVE_BROADCAST_ALERTS, alerts).commit();
    }

    /**
     * Removing a time that is not stored writes the set back unchanged.
     */
    public void removeLiveBroadcastAlert(long alertTime) {
        Set<String> alerts = new HashSet<String>(getLiveBoradcastAlerts());
        alerts.remove(String.valueOf(alertTime));
        prefs.edit().putStringSet(KEY_LIVE_BROADCAST_ALERTS, alerts).commit();
    }

    /**
     * Returns the stored set itself, or a fresh empty set when none is saved; callers that change
     * it must copy it first, as the add and remove methods do.
     */
    public Set<String> getLiveBoradcastAlerts() {
        return prefs.getStringSet(KEY_LIVE_BROADCAST_ALERTS, new HashSet<String>());
    }

    public void setTestLiveBroadcastAlertEpoch(long epoch) {
        prefs.edit().putLong(KEY_TEST_LIVE_BORADCAST_ALERTS, epoch).commit();
    }

    /**
     * Returns 0 when no test epoch has been set.
     */
    public long getTestLiveBroadcastAlertEpoch() {
        return prefs.getLong(KEY_TEST_LIVE_BORADCAST_ALERTS, 0);
    }

    public void setFeedEnvironment(boolean prod) {
        prefs.edit().putBoolean(KEY_FEED_ENVIRONMENT, prod).commit();
    }

    /**
     * Reads false until setFeedEnvironment(true) has been called.
     */
    public boolean isCurrentEnvironmentPROD() {
        return prefs.getBoolean(KEY_FEED_ENVIRONMENT, false);
    }

    public void setAdvancedSettings(boolean enabled) {
        prefs.edit().putBoolean(KEY_ADVANCED_SETTINGS, enabled).apply();
    }

    public boolean isAdvancedSettingsEnabled() {
        return prefs.getBoolean(KEY_ADVANCED_SETTINGS, false);
    }

    public void setEnableWebContentsDebugging(boolean enable) {
        prefs.edit().putBoolean(KEY_ENABLE_WEBVIEW_CONTENTS_DEBUGGING, enable).apply();
    }

    public boolean isWebContentsDebuggingEnabled() {
        return prefs.getBoolean(KEY_ENABLE_WEBVIEW_CONTENTS_DEBUGGING, false);
    }

    /**
     * Returns StringUtils.EMPTY when no nonce has been saved.
     */
    public String getLastNonce() {
        return prefs.getString(KEY_LAST_NONCE, StringUtils.EMPTY);
    }

    public void setLastNonce(String nonce) {
        prefs.edit().putString(KEY_LAST_NONCE, nonce).apply();
    }
}
